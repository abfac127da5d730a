package com.bravador.caller.name.announcer;

/**
 * One stored battery row: an id plus the level kept as text.
 */
public class Bat extends Readstatus {

	// constructor
	public Bat(int id, String level){
		super(id, level);
	}
}
