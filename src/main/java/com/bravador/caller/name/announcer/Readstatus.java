package com.bravador.caller.name.announcer;

/**
 * One stored setting row: an id plus the setting's value kept as text.
 */
public class Readstatus {
	int _id;
	String  _level;
	
	// Empty constructor
	public Readstatus(){
		
	}
	// constructor
	public Readstatus(int id, String level){
		this._id = id;
		this._level = level;
	}
	
	// constructor
	public Readstatus(String level){
		this._level = level;
	}
	// getting ID
	public int getID(){
		return this._id;
	}
	
	// setting id
	public void setID(int id){
		this._id = id;
	}
	
	// getting level
	public String getLevel(){
		return this._level;
	}
	
	// setting level
	public void setLevel(String level){
		this._level = level;
	}
	
}
