// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. This part draws the pictures the simulated camera sends.
package com.ixtevex.sdk;

/**
 * A plain picture of the simulated camera: a background in the camera's colour (grey while the
 * IR light is on), a bright square where the PTZ head points, and a bar that moves with the frame
 * number so that successive frames differ. Decoded frames are RGBA bytes (the layout
 * Bitmap.copyPixelsFromBuffer expects for ARGB_8888); "encoded" frames, snapshots and downloads
 * are 24 bit BMP files, which BitmapFactory reads.
 */
final class SimPicture {

    final int width;
    final int height;
    final int rgb;
    final boolean grey;
    /** Marker centre, 0..1 of the width and height. */
    final float markX;
    final float markY;
    final long seq;

    SimPicture(int width, int height, int rgb, boolean grey, float markX, float markY, long seq) {
        this.width = width;
        this.height = height;
        this.rgb = rgb;
        this.grey = grey;
        this.markX = markX;
        this.markY = markY;
        this.seq = seq;
    }

    /** Colour of pixel (x, y) as 0xRRGGBB. */
    int pixel(int x, int y) {
        int c = rgb;
        int half = Math.max(2, Math.min(width, height) / 16);
        int mx = Math.round(markX * (width - 1));
        int my = Math.round(markY * (height - 1));
        int barX = (int) (seq * 4 % Math.max(1, width));
        if (Math.abs(x - mx) <= half && Math.abs(y - my) <= half) {
            c = 0xFFFFFF;
        } else if (y >= height - Math.max(2, height / 20) && Math.abs(x - barX) <= 2) {
            c = 0x202020;
        }
        if (grey) {
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int l = (r * 30 + g * 59 + b * 11) / 100;
            c = (l << 16) | (l << 8) | l;
        }
        return c;
    }

    /** RGBA bytes, written into reuse when it has the right size. */
    byte[] rgba(byte[] reuse) {
        int len = width * height * 4;
        byte[] out = reuse != null && reuse.length == len ? reuse : new byte[len];
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixel(x, y);
                out[i++] = (byte) (c >> 16);
                out[i++] = (byte) (c >> 8);
                out[i++] = (byte) c;
                out[i++] = (byte) 0xff;
            }
        }
        return out;
    }

    /** The picture as a 24 bit BMP file. */
    byte[] bmp() {
        int rowSize = (width * 3 + 3) & ~3;
        int imageSize = rowSize * height;
        int fileSize = 54 + imageSize;
        byte[] out = new byte[fileSize];
        out[0] = 'B';
        out[1] = 'M';
        putInt(out, 2, fileSize);
        putInt(out, 10, 54);
        putInt(out, 14, 40);
        putInt(out, 18, width);
        putInt(out, 22, height);
        out[26] = 1;
        out[28] = 24;
        putInt(out, 34, imageSize);
        putInt(out, 38, 2835);
        putInt(out, 42, 2835);
        for (int y = 0; y < height; y++) {
            int row = 54 + (height - 1 - y) * rowSize;
            for (int x = 0; x < width; x++) {
                int c = pixel(x, y);
                out[row + x * 3] = (byte) c;
                out[row + x * 3 + 1] = (byte) (c >> 8);
                out[row + x * 3 + 2] = (byte) (c >> 16);
            }
        }
        return out;
    }

    static boolean isBmp(byte[] data) {
        return data != null && data.length > 54 && data[0] == 'B' && data[1] == 'M';
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    /** 16 bit mono PCM of a quiet 440 Hz tone at 8 kHz, continuing from sample number start. */
    static byte[] tone(long start, int bytes) {
        byte[] out = new byte[bytes];
        for (int i = 0; i < bytes / 2; i++) {
            short s = (short) (1500 * Math.sin(2 * Math.PI * 440 * (start + i) / 8000.0));
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return out;
    }
}
