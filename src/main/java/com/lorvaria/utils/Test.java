/*
 * Holds an empty main method that does nothing when run.
 */
package com.lorvaria.utils;

public class Test {

	public static void main(String[] args) {
	}

}
