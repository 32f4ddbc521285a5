/*
 * Plain holder pairing a keyword string with an integer id.
 */
package com.lorvaria.conan.lbs;

public class BuildInMapObj {
	
	public String keyword;
	public int id;
}
