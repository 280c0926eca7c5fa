package com.genexus.gx.deployment.prolog;

import java.util.Vector;

/**
 * A table of the ARI file (fact ij_table_def): its name, its two classes (as class file paths)
 * and the list that follows them.
 */
class TableDef {
	private String name, className1, className2;
	private Vector list;

	TableDef(String name, String className1, String className2, Vector list) {
		this.name = name;
		this.className1 = className1;
		this.className2 = className2;
		this.list = list;
	}
}
