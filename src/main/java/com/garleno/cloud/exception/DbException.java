package com.garleno.cloud.exception;

import com.garleno.cloud.core.R;

/**
 * A failure of the local database (SQLException).
 */
public class DbException extends AppException {

    public DbException(Throwable throwable) {
        super(throwable);
    }

    @Override
    public int getErrorMessageResourceId() {
        return R.string.common_error_unexpected;
    }
}
