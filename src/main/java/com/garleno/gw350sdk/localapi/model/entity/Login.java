/*
 * Username and password pair, set only by the constructor and read through getters, with no
 * setters to change it later.
 */
package com.garleno.gw350sdk.localapi.model.entity;

/**
 * Credentials of a session login.
 */
@SuppressWarnings("unused")
public class Login {
	private String username;
	private String password;

	public Login(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
