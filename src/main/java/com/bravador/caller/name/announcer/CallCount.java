package com.bravador.caller.name.announcer;

/**
 * One stored row of how many times the caller is announced: an id plus the count kept as text.
 */
public class CallCount extends Readstatus {

	// constructor
	public CallCount(int id, String count){
		super(id, count);
	}
}
