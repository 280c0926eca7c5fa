/*
 * Opens standard Windows dialogs for choosing a folder, files, a font or a color, and hands back
 * the user's choice. Single answers go into the first element of a caller-supplied array, while
 * multi-file selection returns an array. Every method that opens a dialog first asserts the SYSTEM
 * permission. The folder browser calls the shell's SHBrowseForFolder through native declarations,
 * passing a BrowseInfo that carries the title memory and a pinned callback, and frees both
 * afterward. On cancel the out-array is left as it was; the color picker is the exception and
 * writes back the initial color.
 */
package com.genexus.uifactory.wfc;

import com.genexus.GXutil;
import com.ms.dll.DllLib;
import com.ms.dll.Root;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ColorDialog;
import com.ms.wfc.ui.DialogResult;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.FontDialog;
import com.ms.wfc.ui.OpenFileDialog;
import com.ms.wfc.ui.SaveFileDialog;
import com.ms.win32.Ole32;

class WFCCommonDialogs
{
    static int BIF_RETURNONLYFSDIRS	=	0x0001	;
    static int BIF_DONTGOBELOWDOMAIN    =0x0002	;
    static int BIF_STATUSTEXT	        = 0x0004	;
    static int BIF_RETURNFSANCESTORS    =0x0008	;
    static int BIF_EDITBOX	        = 0x0010	;
    static int BIF_VALIDATE	        = 0x0020	;
    static int BIF_NEWDIALOGSTYLE	= 0x0040	;
    static int BIF_BROWSEFORCOMPUTER	= 0x1000	;// Browsing for Computers.
    static int BIF_BROWSEFORPRINTER	= 0x2000 ;// Browsing for Printers
    static int BIF_BROWSEINCLUDEFILES	= 0x4000	;// Browsing for Everything
    /**
     * Win32 path length limit, used to size the buffer that receives the chosen folder path.
     */
    private static final int MAX_PATH = 260;

    static public void gxseldir( String[] value, String initialDir, String title)
    {
        PolicyEngine.assertPermission(PermissionID.SYSTEM);
        // The buffer is filled with MAX_PATH spaces before the call so that it already has room
        // for the path that SHGetPathFromIDList writes.
        StringBuffer buffer = new StringBuffer(GXutil.replicate(" ", MAX_PATH));
        BrowseInfo binfo = new BrowseInfo();
        // The title is copied to ANSI task memory because the native dialog reads it through a raw
        // pointer; it is released at the end of the method.
        binfo.lpszTitle = DllLib.stringToCoTaskMemAnsi(title);
        binfo.ulFlags = BIF_RETURNONLYFSDIRS | BIF_NEWDIALOGSTYLE | BIF_VALIDATE | BIF_EDITBOX;
        SelDirCallback callback = new SelDirCallback();
        callback.dir = initialDir;
        // Root.alloc keeps the callback object reachable while native code may call it, and addrOf
        // turns the handle into the address the dialog calls.
        int handle = Root.alloc(callback);
        binfo.lpfnCallback = DllLib.addrOf(handle);
        // A zero return means the user cancelled, so value[0] keeps its previous content.
        int hMem = SHBrowseForFolder( binfo );
        if (hMem != 0)
        {
            SHGetPathFromIDList( hMem, buffer );
            value[0] = buffer.toString();
            // The item list returned by the shell is task memory owned by the caller, so it is
            // freed once the path has been read.
            Ole32.CoTaskMemFree(hMem);
        }
        // These frees run whether or not a folder was chosen.
        Root.free(handle);
        Ole32.CoTaskMemFree(binfo.lpszTitle);
    }

    /**
     * Returns the selected paths, or an empty array rather than null on cancel. An empty or blank
     * filter is skipped so the dialog keeps its default filter.
     */
    static public String[] gxselmulfiles( String dir, String filter, String dlgtitle, String button,  long flags )
    {
        PolicyEngine.assertPermission(PermissionID.SYSTEM);
        OpenFileDialog dialog = new OpenFileDialog();
        dialog.setTitle(dlgtitle);
        if (filter.trim().length() > 0)
        {
            dialog.setFilter(filter.trim());
        }
        dialog.setMultiselect(true);
        dialog.setRestoreDirectory(true);
        dialog.setInitialDir(dir.trim());
        if (dialog.showDialog() == DialogResult.OK)
        {
           return dialog.getFileNames();
        }
        else
        {
           return new String[0];
        }
    }

    static public double gxcalculate()
    {
        return 0;
    }

    static public void gxselprn( String value[] )
    {

    }

    static native int SHBrowseForFolder(BrowseInfo binfo );
    static native int SHGetPathFromIDList( int hMem, StringBuffer buffer );

    /**
     * Builds the style as letters in the fixed order B, I, U, S; for example, bold italic gives
     * "BI". The size is cut to a whole number, so 10.5 becomes 10.0.
     */
    static public void gxselfont( String[] fontName, double[] fontSize, String[] fontStyle)
    {
        PolicyEngine.assertPermission(PermissionID.SYSTEM);
        FontDialog dlgfont = new FontDialog();
        if( dlgfont.showDialog() == DialogResult.OK)
        {
            String style = "";
            Font defFont = dlgfont.getFont();
            if (defFont.getBold())
                style = style+"B";
            if (defFont.getItalic())
                style = style+"I";
            if (defFont.getUnderline())
                style = style+"U";
            if (defFont.getStrikeout())
                style = style+"S";

            fontName[0] = defFont.getName();
            fontSize[0] = (long)defFont.getSize();
            fontStyle[0] = style;
        }
    }

    static public void gxselcolor( int[] color, int initialColor )
    {
        PolicyEngine.assertPermission(PermissionID.SYSTEM);
        ColorDialog dlgcolor = new ColorDialog();
        dlgcolor.setAllowFullOpen(true);
        dlgcolor.setColor(new Color(initialColor));
        // On cancel initialColor is returned unchanged.
        color[0] = (dlgcolor.showDialog() == DialogResult.OK) ?  dlgcolor.getColor().getValue() : initialColor;
    }

    /**
     * value[0] is only overwritten when the user confirms with OK.
     */
    static public void gxselfile( String[] value,String dir, String filter, String dlgtitle, String button, long flags)
    {
        PolicyEngine.assertPermission(PermissionID.SYSTEM);
        OpenFileDialog dialog = new OpenFileDialog();
        dialog.setTitle(dlgtitle);
        if (filter.trim().length() > 0)
        {
            dialog.setFilter(filter.trim());
        }
        dialog.setRestoreDirectory(true);
        dialog.setInitialDir(dir.trim());
        if (dialog.showDialog() == DialogResult.OK)
        {
            value[0] = dialog.getFileName();
        }
    }

    /**
     * Same pattern as gxselfile, but it uses a save dialog and pre-fills the trimmed file name.
     */
    static public void gxnewfile(String[] value, String dir, String filename, String filter, String dlgtitle)
    {
        PolicyEngine.assertPermission(PermissionID.SYSTEM);
        SaveFileDialog dialog = new SaveFileDialog();
        dialog.setTitle(dlgtitle);
        if (filter.trim().length() > 0)
        {
            dialog.setFilter(filter.trim());
        }
        dialog.setInitialDir(dir.trim());
        dialog.setFileName(filename.trim());
        dialog.setRestoreDirectory(true);
        if (dialog.showDialog() == DialogResult.OK)
        {
        	value[0] = dialog.getFileName();
        }
    }

    static public void gxselpict( String[] value, String dir, String filter, String unused, String dlgtitle )
    {
    }
}
