package com.genexus.gx.deployment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class DeploymentJARUpdate
{
	protected static final String	META_INF			= "META-INF/";
	protected static final String	CHECKSUM			= META_INF + "CHECKSUM.INF";
	protected static final String	MANIFEST			= META_INF + "MANIFEST.MF";
	protected static final String	VERSION				= "Specification-Version";
	protected static final String	DEPENDENCIES			= "Class-Path";
	protected static final String	MAINS				= "Main-Class";
	protected static final String	FILES_TO_UNCOMPRESS		= "ContainerFiles";
	protected static final String	FILES_TO_REGISTER		= "ContainerRegister";
	protected static final String	FILES_TO_UNREGISTER	= "ContainerUnregister";
	protected static final int		JAR_COMPRESSION_METHOD	= ZipOutputStream.DEFLATED;
	protected static final String	TMPFILE				= "TMPFILE.";
	/**
	 * The JAR format limits manifest lines to 72 bytes.
	 */
	protected static final int		MANIFEST_MAX_LINE		= 72;
	private static final String	CRLF				= "\r\n";
	protected static int			MAX_SIZE_FOR_EDIT_BOX	= 64 * 1024;
	protected static boolean		USE_EDIT_BOX		= true; // Set on each update
	/**
	 * Cleared at the start of each JARUpdate, so it lists only the last update's files.
	 */
	protected static Vector		updatedFiles		= new Vector();

	public DeploymentJARUpdate()
	{
	}

/* Every update writes a META-INF/CHECKSUM.INF entry listing "name: crc\n" for each file
   of the JAR. An entry of the existing JAR is rewritten only when its CRC differs from
   the one recorded in the existing CHECKSUM.INF; the rest is copied unchanged. */

	public static Hashtable getManifest(String version, Vector dependencies, Vector mains, Vector files_to_uncompress, Vector files_to_register, Vector files_to_unregister)
	{
		Hashtable manifest = new Hashtable();
		manifest.put("Manifest-Version", "1.0");
		manifest.put(VERSION, version);
		addManifestEntry(manifest, MAINS, mains, ";");
		addManifestEntry(manifest, DEPENDENCIES, dependencies, " ");
		addManifestEntry(manifest, FILES_TO_UNCOMPRESS, files_to_uncompress, ";");
		addManifestEntry(manifest, FILES_TO_REGISTER, files_to_register, ";");
		addManifestEntry(manifest, FILES_TO_UNREGISTER, files_to_unregister, ";");
		return manifest;
	}

	protected static File getTempFile()
	{
		int index = 0;
		File temp_file;
		do {
			// Tries TMPFILE.0, TMPFILE.1, ... in the working directory. It stops at the first name
			// that does not exist or whose stale file could be deleted.
			temp_file = new File(TMPFILE + index++);
		} while (temp_file.exists() && !temp_file.delete());
		return temp_file;
	}

	public static void JARUpdate(String jar_file_name, String zip_file, Hashtable manifest_items, boolean justOnDiff)
	  throws IOException
	{
		updatedFiles.removeAllElements();
		final CRC32 crc = new CRC32();
		int totalfiles = 0; // number of files in zip file
		int replaced_files = 0; // number of files replaced
		// Files of the source zip, keyed by name.
		Hashtable files_to_copy = new Hashtable();

		File temp_file = getTempFile();
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(temp_file));
		ZipEntry zentry;
		Vector new_uncompressed = new Vector();

		// The META-INF/ directory entry is written first, ahead of the manifest and CHECKSUM.INF.
		zentry = new ZipEntry(META_INF);
		zentry.setMethod(JAR_COMPRESSION_METHOD);
		zos.putNextEntry(zentry);
		zos.closeEntry();

		// Collect the entries of the source zip
		ZipInputStream zipfile = new ZipInputStream(new FileInputStream(zip_file));
		GXClientDeployment2.addMessage("Retrieving information of " + zip_file);

		zentry = zipfile.getNextEntry();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Manifest found in the source zip, if any.
		OrderedParseINI zip_ini = null;
		while (zentry != null) {
			// Names are compared upper-cased, so "meta-inf/manifest.mf" is treated as the manifest
			// too.
			if (zentry.getName().toUpperCase().equals(MANIFEST)) {
				zip_ini = new OrderedParseINI();
				// load closes the stream it reads, so it reads a copy of the current entry.
				zip_ini.load(new java.io.ByteArrayInputStream(zipfile.readAllBytes()));
				zentry = zipfile.getNextEntry();
			} else if (zentry.getName().toUpperCase().equals(CHECKSUM)) {
				// The checksum file is rebuilt below.
				zentry = zipfile.getNextEntry();
			} else {
				// Advance first, so that size and CRC of the current entry are filled in.
				ZipEntry newentry = zipfile.getNextEntry();
				String filename = zentry.getName();
				int filesize = (int)zentry.getSize();
				CheckedItem temp = new CheckedItem(filename, filesize, zentry.getCrc());
				// Names ending with "/" are directories.
				if (!filename.endsWith("/")) {
					files_to_copy.put(filename, temp);
					totalfiles++;
					baos.write((filename + ": " + zentry.getCrc() + "\n").getBytes());
				}
				zentry = newentry;
			}
		}
		files_to_copy.remove(CHECKSUM);
		files_to_copy.remove(MANIFEST);
		zipfile.close();

		// Per-file messages go to the edit box only while there are fewer than 65536 files.
		USE_EDIT_BOX = files_to_copy.size() < MAX_SIZE_FOR_EDIT_BOX;

		// Write the merged manifest.
		if (manifest_items != null || zip_ini != null) {
			if (zip_ini == null) {
				zip_ini = new OrderedParseINI();
			}
			ZipEntry entry = new ZipEntry(MANIFEST);
			entry.setMethod(JAR_COMPRESSION_METHOD);
			zos.putNextEntry(entry);
			// Manifest-Version must be the first attribute.
			if (zip_ini.getGeneralPropertyLocation("Manifest-Version", -1) != 0) {
				zip_ini.moveGeneralPropertyLocation("Manifest-Version", 0);
			}

			// Overwrite all the properties from the variable to the ini manifest.
			if (manifest_items != null) {
				String version = (String)manifest_items.get("Manifest-Version");
				if (version != null) {
					// This removes the key from the caller's table, so a second call with the same
					// table no longer sets Manifest-Version.
					manifest_items.remove("Manifest-Version");	// Don't want to overwrite this again
					zip_ini.setGeneralProperty("Manifest-Version", version);
				}
				Enumeration ge = manifest_items.keys();
				String tkey;
				while (ge.hasMoreElements()) {
					tkey = (String)ge.nextElement();
					zip_ini.setGeneralProperty(tkey, (String)manifest_items.get(tkey));
				}
			}
			// Buffer the manifest to compute its checksum.
			ByteArrayOutputStream baos2 = new ByteArrayOutputStream();

			crc.reset(); // Reset the checksum register.
			CheckedOutputStream cos = new CheckedOutputStream(baos2, crc);
			zip_ini.saveAsManifest(cos);
			baos2.close();
			baos2.writeTo(zos);
			zos.closeEntry();
			baos.write((MANIFEST + ": " + cos.getChecksum().getValue() + "\n").getBytes());
		}

		// Now we put the special CHECKSUM.INF
		ZipEntry entry = new ZipEntry(CHECKSUM);
		entry.setMethod(JAR_COMPRESSION_METHOD);
		zos.putNextEntry(entry);
		// CHECKSUM.INF lists every source file, not only the rewritten ones. The next update
		// compares against this full list.
		baos.writeTo(zos);
		zos.closeEntry();

		File zfile = new File(jar_file_name);
		// Checksums of the existing JAR, if any.
		OrderedParseINI originalzip_ini = new OrderedParseINI();
		// A missing JAR leaves originalzip_ini empty, so every file is written as updated. An
		// existing JAR without CHECKSUM.INF aborts the update and deletes the temp file.
		if (zfile.exists()) {
			ZipFile zf = new ZipFile(zfile);
			ZipEntry cs_inf = zf.getEntry(CHECKSUM);
			if (cs_inf == null) {
				zf.close();
				zos.close();
				temp_file.delete();
				throw new GXWSException(jar_file_name + " doesn't contain " + CHECKSUM);
			}
			originalzip_ini = new OrderedParseINI(zf, cs_inf);
			zf.close();
		}
		// Write the entries whose checksum differs from the existing JAR.
		Enumeration en = files_to_copy.elements();
		CheckedItem f_t_c;
		String filename;
		int filesize;
		DataInputStream dis;
		ZipFile uncompressed_zip = new ZipFile(zip_file);
		while (en.hasMoreElements()) {
			f_t_c = (CheckedItem)en.nextElement();
			filename = f_t_c.getFileName();
			filesize = f_t_c.getFileSize();
			// If the file doesn't exist, copy
			String value = originalzip_ini.getGeneralProperty(filename);

			// If the file isn't the same (crc), copy it.
			if (!(value != null && value.equals(Long.toString(f_t_c.getChecksum())))) {
				ZipEntry wanted = uncompressed_zip.getEntry(filename);
				dis = new DataInputStream(uncompressed_zip.getInputStream(wanted));
				byte[] filedata = new byte[filesize];
				dis.readFully(filedata);
				dis.close();
				ZipEntry newentry = new ZipEntry(filename);
				// Size and CRC are copied from the source entry because ZipOutputStream requires
				// both before putNextEntry when the method is STORED.
				newentry.setSize(filesize);
				newentry.setCrc(f_t_c.getChecksum());
				newentry.setMethod(wanted.getMethod());
				newentry.setTime(wanted.getTime());
				zos.putNextEntry(newentry);
				zos.write(filedata, 0, filesize);
				zos.closeEntry();
				// Names still left in files_to_copy after this loop are the unchanged ones, copied
				// from the existing JAR below.
				files_to_copy.remove(filename);
				GXClientDeployment2.addMessage(filename + " updated", USE_EDIT_BOX);
				// Entries written to the new JAR, checked against the manifest at the end
				new_uncompressed.addElement(filename);
				updatedFiles.addElement(filename);
				replaced_files++;
			}
		}
		uncompressed_zip.close();
		// Nothing changed: keep the existing JAR.
		if (replaced_files == 0 && justOnDiff) {
			GXClientDeployment2.addMessage("No changes detected in " + zip_file);
			zos.close();
			temp_file.delete();
			return;
		}
		// Copy the unchanged entries from the existing JAR.
		if (zfile.exists()) {
			ZipInputStream temporalzip = new ZipInputStream(new FileInputStream(zfile));
			// When all contained files are moved to the new zip, finish.
			while (!files_to_copy.isEmpty()) {
				ZipEntry wanted = temporalzip.getNextEntry();
				while (wanted != null && !files_to_copy.containsKey(wanted.getName())) {
					wanted = temporalzip.getNextEntry();
				}
				filesize = ((CheckedItem)files_to_copy.get(wanted.getName())).getFileSize();
				dis = new DataInputStream(temporalzip);
				byte[] filedata = new byte[filesize];
				dis.readFully(filedata);
				// The existing entry's metadata is reused. Its size is taken from the source item,
				// since an equal CRC stands for equal content.
				zos.putNextEntry(wanted);
				zos.write(filedata, 0, filesize);
				zos.closeEntry();
				files_to_copy.remove(wanted.getName());
				GXClientDeployment2.addMessage(wanted.getName() + " copied", USE_EDIT_BOX);
				new_uncompressed.addElement(wanted.getName());
			}
			temporalzip.close();
		}
		GXClientDeployment2.addMessage("\r\n" + totalfiles + " files packed (" + replaced_files + " updated)");
		zos.close();
		if ( (replaced_files > 0) || !justOnDiff) {
			// Replace the existing JAR.
			zfile.delete();
			if (!temp_file.renameTo(zfile)) {
				throw new RenameException(jar_file_name + " can't be updated", temp_file.getAbsolutePath(), zfile.getAbsolutePath());
			}
		} else {
			temp_file.delete();
		}
		if (zip_ini != null) {
			// new_uncompressed holds every entry written to the new JAR, both updated and copied.
			GXClientDeployment2.checkManifestValidity(jar_file_name, zip_ini, new_uncompressed);
		}
	}

	// Builds the JAR from files on disk; file_sources gives the name of each file inside the JAR.
	public static void JARUpdate(String jar_file_name, Vector files_to_add, Hashtable manifest_items, Hashtable file_sources)
	  throws IOException
	{
		updatedFiles.removeAllElements();
		final CRC32 crc = new CRC32();
		int totalfiles = files_to_add.size(); // number of files in zip file
		int replaced_files = 0; // number of files replaced
		// -1 means no manifest was written, so no manifest line goes into CHECKSUM.INF.
		long manifest_crc = -1;
		// Files to pack, keyed by their name inside the JAR.
		Hashtable files_to_copy = new Hashtable();

		File temp_file = getTempFile();
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(temp_file));
		ZipEntry zentry;

		zentry = new ZipEntry(META_INF);
		zentry.setMethod(JAR_COMPRESSION_METHOD);
		zos.putNextEntry(zentry);
		zos.closeEntry();

		USE_EDIT_BOX = files_to_add.size() < MAX_SIZE_FOR_EDIT_BOX;

		if (manifest_items != null) {
			ZipEntry entry = new ZipEntry(MANIFEST);
			entry.setMethod(JAR_COMPRESSION_METHOD);
			zos.putNextEntry(entry);
			OrderedParseINI manifest_ini = new OrderedParseINI();

			if (manifest_items != null) {
				String version = (String)manifest_items.get("Manifest-Version");
				if (version != null) {
					manifest_items.remove("Manifest-Version");	// Don't want to overwrite this again
					manifest_ini.setGeneralProperty("Manifest-Version", version);
				}
				Enumeration ge = manifest_items.keys();
				String tkey;
				while (ge.hasMoreElements()) {
					tkey = (String)ge.nextElement();
					manifest_ini.setGeneralProperty(tkey, (String)manifest_items.get(tkey));
				}
			}
			ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
			crc.reset(); // Reset the checksum register.
			CheckedOutputStream cos = new CheckedOutputStream(baos2, crc);
			manifest_ini.saveAsManifest(cos);
			baos2.close();
			baos2.writeTo(zos);
			zos.closeEntry();
			// After closeEntry, ZipOutputStream has set the CRC of the written bytes on a DEFLATED
			// entry.
			manifest_crc = entry.getCrc();
		}

		// Now we put the special CHECKSUM.INF
		Enumeration en = files_to_add.elements();

		ZipEntry entry = new ZipEntry(CHECKSUM);
		entry.setMethod(JAR_COMPRESSION_METHOD);
		zos.putNextEntry(entry);
		if (manifest_crc != -1) {
			zos.write((MANIFEST + ": " + manifest_crc + "\n").getBytes());
		}
		while (en.hasMoreElements()) {
			crc.reset();
			String absolute_path = (String)en.nextElement();
			File external_file = new File(absolute_path);
			if (!external_file.exists()) {
				zos.close();
				temp_file.delete();
				throw new FileNotFoundException("File not found: " + absolute_path);
			}
			int filesize = (int)external_file.length();
			CheckedInputStream ds = new CheckedInputStream(new FileInputStream(external_file), crc);
			ds.skip(filesize); // Reads the whole file through the checksum
			ds.close();
			// Create a structure and hash it.
			CheckedItem checked = new CheckedItem(absolute_path, (String)file_sources.get(absolute_path), filesize, crc.getValue());
			files_to_copy.put(checked.getFileNameInZip(), checked);
			// Append it as data into the CHECKSUM.INF: "name: crc"
			zos.write((checked.getFileNameInZip() + ": " + crc.getValue() + "\n").getBytes());
		}
		zos.closeEntry();

		File zfile = new File(jar_file_name);
		OrderedParseINI originalzip_ini = new OrderedParseINI();
		if (zfile.exists()) {
			ZipFile zf = new ZipFile(zfile);
			ZipEntry cs_inf = zf.getEntry(CHECKSUM);
			if (cs_inf == null) {
				zf.close();
				zos.close();
				temp_file.delete();
				throw new GXWSException(jar_file_name + " doesn't contain " + CHECKSUM);
			}
			originalzip_ini = new OrderedParseINI(zf, cs_inf);
			zf.close();
		}
		// Write the files whose checksum differs from the existing JAR.
		en = files_to_copy.elements();
		CheckedItem f_t_c;
		String temp_file_name;
		String file_path;
		int filesize;
		DataInputStream dis;
		while (en.hasMoreElements()) {
			f_t_c = (CheckedItem)en.nextElement();
			// Only the checksum decides whether the entry is rewritten.
			file_path = f_t_c.getFileName().replace('\\', '/');
			temp_file_name = f_t_c.getFileNameInZip().replace('\\', '/');
			filesize = f_t_c.getFileSize();
			String found = originalzip_ini.getGeneralProperty(temp_file_name);
			// If the file is the same (crc), skip it; otherwise copy it.
			if (found != null && found.equals(Long.toString(f_t_c.getChecksum()))) {
				continue;
			}
			dis = new DataInputStream(new FileInputStream(file_path));
			byte[] filedata = new byte[filesize];
			dis.readFully(filedata);
			dis.close();

			ZipEntry newentry = new ZipEntry(temp_file_name);
			// New entries are always DEFLATED. This overload does not keep a source method, unlike
			// the zip-based one.
			newentry.setMethod(JAR_COMPRESSION_METHOD);
			zos.putNextEntry(newentry);
			zos.write(filedata, 0, filesize);
			zos.closeEntry();
			files_to_copy.remove(f_t_c.getFileNameInZip());
			GXClientDeployment2.addMessage(temp_file_name + " updated", USE_EDIT_BOX);
			// updatedFiles holds disk paths here, but entry names in the zip-based overload.
			updatedFiles.addElement(file_path);
			replaced_files++;
		}
		// Copy the unchanged entries from the existing JAR.
		if (zfile.exists()) {
			ZipInputStream temporalzip = new ZipInputStream(new FileInputStream(zfile));
			// When all contained files are moved to the new zip, finish.
			while (!files_to_copy.isEmpty()) {
				ZipEntry wanted = temporalzip.getNextEntry();
				while (wanted != null && !files_to_copy.containsKey(wanted.getName())) {
					wanted = temporalzip.getNextEntry();
				}
				filesize = ((CheckedItem)files_to_copy.get(wanted.getName())).getFileSize();
				dis = new DataInputStream(temporalzip);
				byte[] filedata = new byte[filesize];
				dis.readFully(filedata);
				// Forcing DEFLATED lets ZipOutputStream compute size and CRC itself.
				wanted.setMethod(JAR_COMPRESSION_METHOD);
				// Put the data into the output.
				zos.putNextEntry(wanted);
				zos.write(filedata, 0, filesize);
				zos.closeEntry();
				files_to_copy.remove(wanted.getName());
				GXClientDeployment2.addMessage(wanted.getName() + " copied", USE_EDIT_BOX);
			}
			temporalzip.close();
		}
		zos.close();
		GXClientDeployment2.addMessage("\r\n" + totalfiles + " files packed (" + replaced_files + " updated)");

		// Delete the previous file.
		zfile.delete();
		if (!temp_file.renameTo(zfile)) {
			throw new RenameException(jar_file_name + " can't be updated", temp_file.getAbsolutePath(), zfile.getAbsolutePath());
		}
	}

/**
	 * Appends the values of data to the manifest entry name, joined by separator.
	 * Values containing the separator are quoted.
	 */
	private static void addManifestEntry(Hashtable manifest_values,  String name, Vector data, String separator)
	{
		// Empty or null data leaves the entry unset.
		try {
			String result = "";
			if (manifest_values.containsKey(name)) {
				// An existing value is kept and the new ones are appended. For example, "A" with
				// [B, "C D"] and separator " " gives: A B "C D".
				result = manifest_values.get(name) + separator;
			}
			Enumeration en = data.elements();
			String temp;
			while (en.hasMoreElements()) {
				temp = (String)en.nextElement();
				// Quote values that contain the separator
				if (temp.indexOf(separator) != -1) {
					temp = "\"" + temp + "\"";
				}
				result += temp + separator;
			}
			// Remove last
			result = result.substring(0, result.length() - separator.length());
			// Add to hash table
			manifest_values.put(name, result);
		} catch (Exception e) {
		}

	}

/**
	 * Returns the Specification-Version declared in the manifest of the given JAR.
	 */
	public static String getJARVersion(String jar_file_name)
	  throws IOException
	{
		ZipFile zip = new ZipFile(jar_file_name);
		ZipEntry manifest;
		if ( (manifest = zip.getEntry(MANIFEST)) != null) {
			OrderedParseINI mani;
			try {
				mani = new OrderedParseINI(zip, manifest);
				zip.close();
				if (mani.getGeneralProperty(VERSION) != null) {
					return mani.getGeneralProperty(VERSION);
				} else {
					throw new IOException(jar_file_name + " does not have " + VERSION + " in " + MANIFEST);
				}
			} catch (IOException e) {
				zip.close();
				throw new IOException(jar_file_name + " does not have " + VERSION + " in " + MANIFEST);
			}
		} else {
			zip.close();
			throw new IOException(jar_file_name + " does not have " + MANIFEST);
		}
	}

}
