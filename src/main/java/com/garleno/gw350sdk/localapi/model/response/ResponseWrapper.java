package com.garleno.gw350sdk.localapi.model.response;

/**
 * Status code and optional data of one gateway answer. The status is the first element of the
 * result array: 0 means success, any other value is the gateway's error status (-1 when the answer
 * held no result).
 */
public class ResponseWrapper<T> {
	public static final int STATUS_OK = 0;

	private final int status;
	/**
	 * Null when the answer carried only a status.
	 */
	private final T data;

	public ResponseWrapper(int status) {
		this(status, null);
	}

	public ResponseWrapper(int status, T data) {
		this.status = status;
		this.data = data;
	}

	public int getStatus() {
		return status;
	}

	public T getData() {
		return data;
	}

	public boolean isSuccessful() {
		return status == STATUS_OK;
	}

	@Override
	public String toString() {
		return "ResponseWrapper{" + "status=" + status + ", data=" + data + '}';
	}
}
