/*
 * Names of the request actions; the constants carry no string value of their own.
 */
package com.garleno.gw350sdk.localapi.model.request;

public enum RequestAction {
	LOGIN,
	SCAN,
	GET,
	ADD,
	STATUS,
	SET,
	COMMIT,
	HELLO,
	MQTT_SET_BR
}
