package com.genexus.gx.deployment.prolog;

/**
 * A (category, id) pair. Equal pairs are equal keys, so it can index a Hashtable.
 */
public class DuplaInteger {
	public Object x, y;

	public DuplaInteger(Object x, Object y) {
		this.x = x;
		this.y = y;
	}

	public boolean equals(Object o) {
		if (!(o instanceof DuplaInteger))
			return false;
		DuplaInteger d = (DuplaInteger) o;
		return x.equals(d.x) && y.equals(d.y);
	}

	public int hashCode() {
		return x.hashCode() * 31 + y.hashCode();
	}

	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
