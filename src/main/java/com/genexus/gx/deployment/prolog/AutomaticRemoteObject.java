package com.genexus.gx.deployment.prolog;

/**
 * A procedure the ARI file marks to run remotely (fact ij_automatic_remote_object), with the
 * location it runs at.
 */
class AutomaticRemoteObject {
	private String procedureName, location;

	AutomaticRemoteObject(String procedureName, String location) {
		this.procedureName = procedureName;
		this.location = location;
	}
}
