/*
 * Holds one call edge as two (category, id) integer pairs, caller first and then callee; a
 * non-numeric argument makes the constructor throw NumberFormatException.
 */
package com.genexus.gx.deployment.prolog;

public class CalledProgramObject {

	private DuplaInteger caller;
	private DuplaInteger callee;

	public CalledProgramObject(String callerCategory, String callerId,
							   String calleeCategory, String calleeId) {
		this.caller = new DuplaInteger(new Integer(callerCategory), new Integer(callerId));
		this.callee = new DuplaInteger(new Integer(calleeCategory), new Integer(calleeId));
	}

	public DuplaInteger getCaller() {
		return caller;
	}
	public DuplaInteger getCallee() {
		return callee;
	}
}
