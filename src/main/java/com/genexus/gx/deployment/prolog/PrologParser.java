package com.genexus.gx.deployment.prolog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * A minimal line parser for facts written one per line, such as name('a', [x,y], 3).
 */
public class PrologParser {

	public static void main(String[] args) {
		try {
			new PrologParser().parse("../sm11_3.ari");
		}
		catch (IOException e) {
			System.out.println("E "+e);
		}
	}

	public void parse(String fileName) throws java.io.IOException {
		BufferedReader in = new BufferedReader(new FileReader(new File(fileName)));
		try {
			for (String s=null; (s = in.readLine()) != null; /*ph*/) {
				Vector v = new Vector();
				parseLine(s, v);
				printVector(v);
			}
		}
		finally {
			in.close();
		}
	}
	private void printVector(Vector v) {
		for (int i=0; i < v.size(); i++) {
			if (v.elementAt(i) instanceof Vector)
				printVector((Vector)v.elementAt(i));
			else
				System.out.println(v.elementAt(i));
		}
	}
	
	
	/**
	 *  Parses a Prolog grammered line and fills the contents into
	 *  a Vector.
	 */
	public String parseLine(String s, Vector v) {
		String trimmed = s.trim();
		if (trimmed.length() == 0) {
			return "";
		}
		// Drops the last character, the terminating period. A blank line yields an empty
		// prefix and no tokens.
		String trimmedNoPoint = trimmed.substring(0, trimmed.length()-1).trim();

		int pos = trimmedNoPoint.indexOf('(');
		if (pos < 0) { // No '(' ==> the prefix only
			return trimmedNoPoint;
		}
		String prefix = trimmedNoPoint.substring(0, pos);
		// Assumes ')' is the last character.
		String rest = trimmedNoPoint.substring(pos+1, trimmedNoPoint.length()-1).trim(); // removing the ()
		prologTokenizer(rest, v); // Now fill all tokens into the Vector for further processing
		// Only top-level bracketed items become nested Vectors, one level deep.
		for (int i=0; i < v.size(); i++) {
			String val = (String) v.elementAt(i);
			if (val.startsWith("[") && val.endsWith("]")) { //Vector detected
				Vector w = new Vector();
				prologTokenizer(val.substring(1, val.length()-1), w);
				v.setElementAt(w, i);
			}
		}
		return prefix;
	}
	/**
	 *  Used by the parseLine to extract each
	 *  parameter of a Prolog Predicate.
	 */
	private void prologTokenizer(String rest, Vector v) {
		// Splits on commas that are outside quotes or brackets. For example, "'a', [x,y], 3" gives
		// "a", "[x,y]" and "3". An empty string adds nothing.
		int pos=0;
		while (pos < rest.length()) {
			boolean eop = false; // End of parameter
			boolean insideString = false;
			StringBuffer parm = new StringBuffer();
			while (pos < rest.length() && !eop) {
				char c = rest.charAt(pos++);
				switch (c) {
					case '\'':
					case '\"':
						insideString = !insideString;
						break;
					case '[':
						insideString = true;
						break;
					case ']':
						insideString = false;
						break;
					case ',':
						if (!insideString)
							eop = true;
						break;
				}
				if (!eop)
					parm.append(c);
			}
			// Single quotes become spaces and are trimmed away, while double quotes are kept.
			v.addElement(parm.toString().replace('\'', ' ').trim());
		}
	}
}
