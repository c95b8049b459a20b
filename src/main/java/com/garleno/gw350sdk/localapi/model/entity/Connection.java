/*
 * Plain mutable holder for one connection entry: a config name, a type, a match rule and a
 * settings object. The three constructors set progressively fewer fields, and any field a
 * constructor omits starts as null until its setter is called.
 */
package com.garleno.gw350sdk.localapi.model.entity;

public class Connection {

	private String config;
	private String type;
	private ConnectionMatch match;
	private ConnectionSettings values;

	public Connection(String config, String type, ConnectionMatch match, ConnectionSettings values) {
		this.config = config;
		this.type = type;
		this.match = match;
		this.values = values;
	}

	/**
	 * Leaves values null, so getValues returns null until setValues runs.
	 */
	public Connection(String config, String type, ConnectionMatch match) {
		this.config = config;
		this.type = type;
		this.match = match;
	}

	/**
	 * Only config is set; type, match and values all stay null.
	 */
	public Connection(String config) {
		this.config = config;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ConnectionMatch getMatch() {
		return match;
	}

	public void setMatch(ConnectionMatch match) {
		this.match = match;
	}

	public ConnectionSettings getValues() {
		return values;
	}

	public void setValues(ConnectionSettings values) {
		this.values = values;
	}
}
