/*
 * Callback interface that delivers an integer type code with a string payload.
 */
package com.lorvaria.interfaces;

public interface OnMoyoProcessListener {
	void callback(int type,String data);
}
