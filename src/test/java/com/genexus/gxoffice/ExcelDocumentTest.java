/*
 * Opens ExcelDocument on a file that does not yet exist, writes a text, a number and a date cell,
 * and reads the file back with POI without any save call.
 */
package com.genexus.gxoffice;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelDocumentTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void cellsReachTheFileWithoutASave() throws Exception
	{
		File file = new File(tmp.getRoot(), "grid.xls");
		Date date = new Date(1_000_000_000_000L);
		ExcelDocument xls = new ExcelDocument();
		xls.Open(file.getPath());
		xls.Cells(1, 1).setText("Name");
		// Cells is 1-based, so Cells(2, 3) lands on POI row 1, cell 2.
		xls.Cells(2, 3).setNumber((short)42);
		xls.Cells(2, 4).setDate(date);
		try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file)))
		{
			Sheet sheet = book.getSheetAt(0);
			assertEquals("Name", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals(42.0, sheet.getRow(1).getCell(2).getNumericCellValue(), 0);
			assertEquals(date, sheet.getRow(1).getCell(3).getDateCellValue());
			// The cell needs a date format as well, not just the serial number.
			assertTrue(DateUtil.isCellDateFormatted(sheet.getRow(1).getCell(3)));
		}
	}
}
