package com.garleno.gw350sdk;

public final class R {
    public static final class string {
        public static final int app_name = 2131755206;
        private string() {}
    }
    private R() {}
}
