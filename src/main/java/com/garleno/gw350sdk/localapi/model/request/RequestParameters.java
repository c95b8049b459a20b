package com.garleno.gw350sdk.localapi.model.request;

/**
 * Positional parameters of a ubus call: session token, target object, action and the action's
 * argument object.
 */
public class RequestParameters {
	private String token;
	private RequestTarget target;
	private RequestAction action;
	/**
	 * Serialized with its runtime class, so any argument object can be set here.
	 */
	private Object requestValue;

	public RequestParameters() {
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public RequestTarget getTarget() {
		return target;
	}

	public void setTarget(RequestTarget target) {
		this.target = target;
	}

	public RequestAction getAction() {
		return action;
	}

	public void setAction(RequestAction action) {
		this.action = action;
	}

	public Object getRequestValue() {
		return requestValue;
	}

	public void setRequestValue(Object requestValue) {
		this.requestValue = requestValue;
	}
}
