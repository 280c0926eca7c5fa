/*
 * Writes a JAR archive from a list of file paths and builds its manifest in memory at the same
 * time. Each file is read fully into a buffer while a CRC is taken, then stored as an entry named
 * by its path. It is also recorded in the manifest with Base64 SHA and MD5 digests. The manifest
 * is kept in a byte array with its own running CRC and is added last as META-INF/MANIFEST.MF. The
 * shorter overloads default the Class-Path to gxclassr.zip and the method to deflate.
 */
package com.genexus.gx.deployment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class JarBuild2
{
	private static final String MANIFEST = "META-INF/MANIFEST.MF";
	private static final String CRLF = "\r\n";
	protected static final String DEFAULT_CLASSPATH = "gxclassr.zip";
	public static void jarBuild(Vector filevector, String filejar, String jarClass, String pkg, String cp, int method) throws IOException
	{
		CRC32 crc = new CRC32();
		CRC32 crcManifest = new CRC32();
		ByteArrayOutputStream manifestBytes = new ByteArrayOutputStream();
		CheckedOutputStream manifest = new CheckedOutputStream(manifestBytes, crcManifest);

		manifest.write(getBytes("Manifest-Version: 1.0"));
		// Main-Class is pkg and jarClass joined with no separator, so any separator must already
		// be in pkg.
		if(jarClass != null)
			manifest.write(getBytes("Main-Class: " + (pkg == null ? "" : pkg) + jarClass));
		if(cp != null)
			manifest.write(getBytes("Class-Path: " + cp.trim()));

		FileOutputStream fos = new FileOutputStream(filejar);
		ZipOutputStream sf = new ZipOutputStream(new BufferedOutputStream(fos));
		try
		{

		Enumeration en = filevector.elements();
		while(en.hasMoreElements())
		{
			String el = (String)en.nextElement();

			File ff = new File(el);
			int len = (int)ff.length();
			crc.reset();
			if(! ff.isFile())
				throw new IOException("File " + ff.getAbsolutePath() + " not found!");
			DataInputStream fr = new DataInputStream(new CheckedInputStream(new BufferedInputStream(new FileInputStream(ff)), crc));
			byte buf[] = new byte[len];
			try
			{
				fr.readFully(buf);
			}
			finally
			{
				fr.close();
			}

			ZipEntry zip = new ZipEntry(el);
			// CRC and size are set before putNextEntry because a STORED entry cannot be written
			// without them; for deflated entries they are also checked when the entry closes.
			zip.setCrc(crc.getValue());
			zip.setSize((long) len);
			zip.setMethod(method);
			sf.putNextEntry(zip);
			sf.write(buf, 0, len);
			sf.closeEntry();

			try
			{
				// A blank line separates each per-file section from the one before it, as the
				// manifest format requires.
				manifest.write(CRLF.getBytes());
				manifest.write(getBytes("Name: " + el));

				manifest.write(getBytes("Digest-Algorithms: SHA MD5"));
				MessageDigest sha = MessageDigest.getInstance("SHA");
				sha.update(buf);
				manifest.write(getBytes("SHA-Digest: " + java.util.Base64.getEncoder().encodeToString(sha.digest())));

				MessageDigest md5 = MessageDigest.getInstance("MD5");
				md5.update(buf);
				manifest.write(getBytes("MD5-Digest: " + java.util.Base64.getEncoder().encodeToString(md5.digest())));
			}
			catch(NoSuchAlgorithmException e2)
			{
				// A missing digest algorithm aborts the whole build as an IOException.
				throw new IOException("Error creating manifest file / NotSuchAlgorithm : " + e2.getMessage());
			}
		}

		manifest.close();
		ZipEntry zip = new ZipEntry(MANIFEST);
		zip.setMethod(method);
		zip.setCrc(crcManifest.getValue());
		zip.setSize(manifestBytes.size());
		sf.putNextEntry(zip);
		manifestBytes.writeTo(sf);
		sf.closeEntry();

		sf.close();
		}
		finally
		{
			fos.close();
		}
	}

	public static void jarBuild(Vector filevector, String filejar) throws IOException
	{
		// Builds without a Main-Class entry.
		JarBuild2.jarBuild(filevector, filejar, null, null, DEFAULT_CLASSPATH, ZipEntry.DEFLATED);
	}

	public static void jarBuild(Vector filevector, String filejar, String mainClass) throws IOException
	{
		// The main class is prefixed with the deployment package name.
		JarBuild2.jarBuild(filevector, filejar, mainClass, com.genexus.gx.deployment.DeploymentUtil.getPackageName(), DEFAULT_CLASSPATH, ZipEntry.DEFLATED);
	}

	public static void jarBuild(Vector filevector, String filejar, String mainClass, String pkg) throws IOException
	{
		JarBuild2.jarBuild(filevector, filejar, mainClass, pkg, DEFAULT_CLASSPATH, ZipEntry.DEFLATED);
	}

	/**
	 * Appends CRLF and encodes with the platform default charset.
	 */
	private static byte[] getBytes(String str)
	{
		StringBuffer strb = new StringBuffer();
		strb.append(str);
		strb.append(CRLF);
		return strb.toString().getBytes();
	}
}
