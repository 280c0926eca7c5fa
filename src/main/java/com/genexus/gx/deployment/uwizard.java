/*
 * Runs a four-page modal deployment wizard. Page 1 moves locations and mains between available and
 * selected list boxes, page 2 lists the objects of one selected location, page 3 edits
 * per-location transfer settings, and page 4 picks output processors. screen() builds every
 * control, GXStart runs E13V012, which hands those controls to four helper objects (one per page)
 * and then calls S112 to fill the lists from the configuration file in AV44Conffi. Each event
 * handler first copies control values into the AV fields, then calls the helpers and enables or
 * disables Previous, Next and Finish from list counts. Next runs the page's endTab/startTab pair
 * before advancing, Finish runs the pairs for any pages not yet left, and Exit and Finish write
 * the lists back through S182 before cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXCommonDialogs;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXTabControl;
import com.genexus.ui.GXTabPage;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

import java.io.File;

/**
 * Work panel whose state lives in the AV fields below; ControlsToVariables and VariablesToControls
 * keep them in step with the controls they are bound to by name in screen().
 */
public final class uwizard extends GXWorkpanel {
    /**
     * One helper per tab page, created in each constructor but only usable after E13V012 has given
     * them their controls.
     */
    DWizardTabMains wizard1;
    DWizardTabObjects wizard2;
    DWizardTabTransfer wizard3;
    DWizardTabOutput wizard4;
    /**
     * Receives the byte passed to execute, before start() is called.
     */
    protected byte AV13Batch;
    protected byte AV30Enable;
    protected byte AV34Goback;
    protected byte AV28Transf;
    protected byte AV36J;
    protected byte AV32Addfro;
    /**
     * One-element in/out array for the werrorli call in S122; allocated in initialize().
     */
    protected byte[] GXv_int3;
    protected short AV29Lenpac;
    protected short GX_I;
    protected short Gx_err;
    /**
     * Result of the error dialog. It is narrowed to a byte when passed in, and a value of 0 after
     * the call disables Next and Finish.
     */
    protected double AV49Ok;
    protected String AV7Seleclo;
    protected String AV5Availlo;
    protected String AV8Selecma;
    protected String AV6Availma;
    protected String AV10Object;
    protected String AV12Selout;
    protected String AV11Output;
    /**
     * One-element arrays filled by wizard3.validate in E25V012. A non-empty AV41Rmsg[0] means
     * validation failed for the location named in AV40Rlocat[0].
     */
    protected String[] AV41Rmsg;
    protected String[] AV40Rlocat;
    protected String AV15Tlocat;
    protected String Gx_msg;
    protected String AV20Target;
    protected String GXt_char2;
    protected String AV35Mens;
    /**
     * One-element in/out array shared by the file and directory dialogs and by werrorli; allocated
     * in initialize(), so those handlers need initialize() to have run.
     */
    protected String[] GXv_char1;
    protected String AV16Tipotr;
    protected String AV17Host;
    protected String AV18User;
    protected String AV19Passwo;
    protected String AV9Locatio;
    protected String AV27Locnam;
    /**
     * Tested after every Sxxx call so that a subroutine can end the calling handler. Exit and
     * Finish set it to true just before cleanup().
     */
    protected boolean returnInSub;
    /**
     * Path of the configuration file being edited. S112 loads from it, S172 shows its file name in
     * the caption, and the menu handlers replace it.
     */
    protected String AV44Conffi;
    protected String AV43Tempco;
    protected String AV45Aux;
    protected GXPanel GXPanel1;
    protected IGXButton bttbtt52;
    protected IGXButton bttBprev;
    protected IGXButton bttBnext;
    protected IGXButton bttBfinish;
    protected GXTabControl tctrlTab;
    protected IGXRectangle rctrct53;
    protected GXTabPage tpagetpage3;
    /**
     * Page-1 list boxes. lstSeleclocat and lstSelecmains are also handed to later pages, so what
     * is selected here drives pages 2 to 4.
     */
    protected GUIObjectString lstAvaillocat;
    protected GUIObjectString lstSeleclocat;
    protected GUIObjectString lstAvailmains;
    protected GUIObjectString lstSelecmains;
    protected IGXButton bttbtt11;
    protected IGXButton bttbtt10;
    protected IGXButton bttbtt13;
    protected IGXButton bttbtt12;
    protected ILabel lbllbl14;
    protected ILabel lbllbl15;
    protected IGXRectangle rctrct4;
    protected IGXRectangle rctrct5;
    protected GXTabPage tpagetpage16;
    protected GUIObjectString cmbLocation;
    protected GUIObjectByte chkAddfrom;
    protected GUIObjectString lstObjects;
    protected IGXButton bttSelfile;
    protected IGXButton bttAddimages;
    protected IGXButton bttbtt21;
    protected IGXButton bttBtndel;
    protected ILabel lbllbl19;
    protected ILabel lblFname;
    protected GXTabPage tpagetpage26;
    protected GUIObjectString lstTlocations;
    protected GUIObjectString edtLocname;
    protected GUIObjectByte chkTransfer;
    protected GUIObjectString cmbTipotransf;
    protected GUIObjectString edtTargetdir;
    protected GUIObjectString edtHost;
    protected GUIObjectString edtUser;
    protected GUIObjectString edtPassword;
    protected IGXButton bttBtntargetdirectory;
    protected ILabel lbllbl28;
    protected ILabel lblLfn;
    protected ILabel lblTm;
    protected ILabel lblTd;
    protected ILabel lblHost;
    protected ILabel lblUser;
    protected ILabel lblPassword;
    protected IGXRectangle rctFtprect;
    protected GXTabPage tpagetpage44;
    protected GUIObjectString lstOutputproc;
    protected GUIObjectString lstSeloutputp;
    protected IGXButton bttbtt49;
    protected IGXButton bttbtt48;
    protected ILabel lbllbl47;

    /**
     * Initializes the application with GXcfg, builds the panel with remote handle -1, registers it
     * as the main program and passes the command line on.
     */
    public static void main(String[] string) {
        Application.init(GXcfg.class);
        uwizard pgm = new uwizard(-1);
        Application.realMainProgram = pgm;
        pgm.executeCmdLine(string);
    }

    /**
     * The first argument is parsed as a number and cast to a byte. With no argument, b stays 0. A
     * value such as "300" wraps on the cast to 44.
     */
    public void executeCmdLine(String[] string) {
        byte b = 0;
        try {
            b = (byte) GXutil.val(string[0]);
        } catch (ArrayIndexOutOfBoundsException unused) {
        }
        execute(b);
    }

    /**
     * Both constructors create the four page helpers. This one builds its own ModelContext for
     * this class, and the other uses the caller's.
     */
    public uwizard(int remoteHandle) {
        super(remoteHandle, new ModelContext(uwizard.class));
        this.wizard1 = new DWizardTabMains();
        this.wizard2 = new DWizardTabObjects();
        this.wizard3 = new DWizardTabTransfer();
        this.wizard4 = new DWizardTabOutput();
    }

    public uwizard(int remoteHandle, ModelContext context) {
        super(remoteHandle, context);
        this.wizard1 = new DWizardTabMains();
        this.wizard2 = new DWizardTabObjects();
        this.wizard3 = new DWizardTabTransfer();
        this.wizard4 = new DWizardTabOutput();
    }

    protected String getFrmTitle() {
        return "Deployment Wizard Advanced";
    }

    protected GXMenuBar getMenuBar() {
        return new bwizardm(this);
    }

    protected int getFrmTop() {
        return 0;
    }

    protected int getFrmLeft() {
        return 0;
    }

    /**
     * Form size 576 by 404, the same as the GXPanel1 area built in screen().
     */
    protected int getFrmWidth() {
        return 576;
    }

    protected int getFrmHeight() {
        return 404;
    }

    protected String getHelpId() {
        return "HLP_WWizard.htm";
    }

    protected int getFrmBackground() {
        return UIFactory.getColor(15);
    }

    protected int getFrmForeground() {
        return UIFactory.getColor(6);
    }

    /**
     * Marks the form as the main program and as modal, with no database access, so the base class
     * opens no data connection for it.
     */
    protected boolean isMainProgram() {
        return true;
    }

    protected boolean isModal() {
        return true;
    }

    protected boolean hasDBAccess() {
        return false;
    }

    protected int getRefreshTimeout() {
        return 0;
    }

    public boolean getRefreshTimeoutAlways() {
        return true;
    }

    protected boolean getPaintAfterStart() {
        return true;
    }

    protected int getBorderStyle() {
        return 1;
    }

    protected boolean getMaxButton() {
        return true;
    }

    protected boolean getMinButton() {
        return true;
    }

    protected boolean getCtrlBox() {
        return true;
    }

    protected boolean getShowInTaskbar() {
        return true;
    }

    protected String getFormIcon() {
        return "";
    }

    /**
     * Stores the argument in AV13Batch and hands control to the inherited start(), which drives
     * the form lifecycle.
     */
    public void execute(byte aP0) {
        execute_int(aP0);
    }

    private void execute_int(byte aP0) {
        this.AV13Batch = aP0;
        start();
    }

    /**
     * Delegates to E11V012, which only calls the empty nextLoad().
     */
    protected void standAlone() {
        E11V012();
    }

    /**
     * Reads the controls into the fields before refreshing, so that edits made on screen are not
     * overwritten when VariablesToControls pushes the fields back.
     */
    protected void GXRefresh() {
        ControlsToVariables();
        GXRefreshCommand();
    }

    protected void GXRefreshCommand() {
        standAlone();
        VariablesToControls();
    }

    public void E12V012() {
        eventLevelContext();
    }

    private void dummy() {
    }

    protected void GXStart() {
        E13V012();
    }

    /**
     * Wires every helper to its controls, then loads the configuration. The page-1 helper receives
     * the GUIObjectString wrappers, while the others receive the underlying GXListBox/GXComboBox
     * components. lstSeleclocat is shared by pages 1, 2 and 3, and lstSelecmains by pages 1, 2 and
     * 4, so all of them see the same list objects.
     */
    public void E13V012() {
        eventNoLevelContext();
        this.wizard1.availableLocations = this.lstAvaillocat;
        this.wizard1.selectedLocations = this.lstSeleclocat;
        this.wizard1.availableMains = this.lstAvailmains;
        this.wizard1.selectedMains = this.lstSelecmains;
        this.wizard1.statusBar = this.statusBar;
        this.wizard2.selectedLocations = (GXListBox) this.lstSeleclocat.getGXComponent();
        this.wizard2.selectedMains = (GXListBox) this.lstSelecmains.getGXComponent();
        this.wizard2.locationCombo = (GXComboBox) this.cmbLocation.getGXComponent();
        this.wizard2.locationObjects = (GXListBox) this.lstObjects.getGXComponent();
        this.wizard2.classListFile = this.lblFname;
        this.wizard2.addFromFile = (GXCheckBox) this.chkAddfrom.getGXComponent();
        this.wizard2.statusBar = this.statusBar;
        // Static setup applied to the Add images button of page 2.
        DWizardTabObjects.setupButton(this.bttAddimages);
        this.wizard3.selectedLocations = (GXListBox) this.lstSeleclocat.getGXComponent();
        this.wizard3.locations = (GXListBox) this.lstTlocations.getGXComponent();
        this.wizard3.transferLocation = this.chkTransfer;
        this.wizard3.locationName = this.edtLocname;
        this.wizard3.transferType = this.cmbTipotransf;
        this.wizard3.targetDir = this.edtTargetdir;
        this.wizard3.ftpHost = this.edtHost;
        this.wizard3.ftpUser = this.edtUser;
        this.wizard3.ftpPassword = this.edtPassword;
        this.wizard3.statusBar = this.statusBar;
        this.wizard4.processors = (GXListBox) this.lstOutputproc.getGXComponent();
        this.wizard4.selectedProcessors = (GXListBox) this.lstSeloutputp.getGXComponent();
        this.wizard4.selectedMains = (GXListBox) this.lstSelecmains.getGXComponent();
        this.wizard4.statusBar = this.statusBar;
        // Page 1 is the first page, so Previous starts disabled.
        this.bttBprev.setGXEnabled(0);
        this.rctFtprect.setCaption(" FTP Information ");
        this.rctFtprect.setFontBold(1);
        // Starts from the configuration file that getvariables reports as last used, and S112 then
        // reloads every list from it.
        this.AV44Conffi = getvariables.getLastConfigurationFileName();
        S112();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * "<" on the locations lists moves the highlighted selected location back to the available
     * list. The description is read from lstSeleclocat before removeItem drops that entry. An
     * empty or blank selection moves nothing. showMains refreshes the mains lists for the new set
     * of locations.
     */
    public void E14V012() {
        eventLevelContext();
        if (GXutil.strcmp("", GXutil.rtrim(this.AV7Seleclo)) != 0) {
            ((GXListBox) this.lstAvaillocat.getGXComponent()).addItem(this.AV7Seleclo, this.lstSeleclocat.getDescription(), 0);
            ((GXListBox) this.lstSeleclocat.getGXComponent()).removeItem(this.AV7Seleclo);
            getvariables.sortListBox(this.lstAvaillocat);
            getvariables.sortListBox(this.lstSeleclocat);
            this.wizard1.showMains();
        }
        // This check can only disable buttons. For example, removing the last selected location
        // turns off Next and Finish even if mains are still selected.
        if (((GXListBox) this.lstSeleclocat.getGXComponent()).getItemCount() == 0 || ((GXListBox) this.lstSelecmains.getGXComponent()).getItemCount() == 0) {
            this.bttBnext.setGXEnabled(0);
            this.bttBfinish.setGXEnabled(0);
        }
        eventLevelResetContext();
    }

    /**
     * ">" on the locations lists moves the highlighted available location into the selected list,
     * then resorts both lists and refreshes the mains.
     */
    public void E15V012() {
        eventLevelContext();
        if (GXutil.strcmp("", GXutil.rtrim(this.AV5Availlo)) != 0) {
            ((GXListBox) this.lstSeleclocat.getGXComponent()).addItem(this.AV5Availlo, this.lstAvaillocat.getDescription(), 0);
            ((GXListBox) this.lstAvaillocat.getGXComponent()).removeItem(this.AV5Availlo);
            getvariables.sortListBox(this.lstAvaillocat);
            getvariables.sortListBox(this.lstSeleclocat);
            this.wizard1.showMains();
        }
        // Next needs at least one selected location and one selected main. Finish additionally
        // needs at least one selected output processor.
        if (((GXListBox) this.lstSeleclocat.getGXComponent()).getItemCount() > 0 && ((GXListBox) this.lstSelecmains.getGXComponent()).getItemCount() > 0) {
            this.bttBnext.setGXEnabled(1);
            if (((GXListBox) this.lstSeloutputp.getGXComponent()).getItemCount() > 0) {
                this.bttBfinish.setGXEnabled(1);
            }
        }
        eventLevelResetContext();
    }

    /**
     * "<" on the mains lists moves the highlighted selected main back to the available list.
     * Unlike the location handlers, it does not call showMains.
     */
    public void E16V012() {
        eventLevelContext();
        if (GXutil.strcmp("", GXutil.rtrim(this.AV8Selecma)) != 0) {
            ((GXListBox) this.lstAvailmains.getGXComponent()).addItem(this.AV8Selecma, this.lstSelecmains.getDescription(), 0);
            ((GXListBox) this.lstSelecmains.getGXComponent()).removeItem(this.AV8Selecma);
            getvariables.sortListBox(this.lstAvailmains);
            getvariables.sortListBox(this.lstSelecmains);
        }
        if (((GXListBox) this.lstSeleclocat.getGXComponent()).getItemCount() == 0 || ((GXListBox) this.lstSelecmains.getGXComponent()).getItemCount() == 0) {
            this.bttBnext.setGXEnabled(0);
            this.bttBfinish.setGXEnabled(0);
        }
        eventLevelResetContext();
    }

    /**
     * ">" on the mains lists moves the highlighted available main into the selected list, then
     * applies the same Next/Finish rule as E15V012.
     */
    public void E17V012() {
        eventLevelContext();
        if (GXutil.strcmp("", GXutil.rtrim(this.AV6Availma)) != 0) {
            ((GXListBox) this.lstSelecmains.getGXComponent()).addItem(this.AV6Availma, this.lstAvailmains.getDescription(), 0);
            ((GXListBox) this.lstAvailmains.getGXComponent()).removeItem(this.AV6Availma);
            getvariables.sortListBox(this.lstAvailmains);
            getvariables.sortListBox(this.lstSelecmains);
        }
        if (((GXListBox) this.lstSeleclocat.getGXComponent()).getItemCount() > 0 && ((GXListBox) this.lstSelecmains.getGXComponent()).getItemCount() > 0) {
            this.bttBnext.setGXEnabled(1);
            if (((GXListBox) this.lstSeloutputp.getGXComponent()).getItemCount() > 0) {
                this.bttBfinish.setGXEnabled(1);
            }
        }
        eventLevelResetContext();
    }

    /**
     * Add images on page 2: the helper adds the files, then S122 reloads and resorts the object
     * list to show them.
     */
    public void E18V012() {
        eventLevelContext();
        this.wizard2.addImages();
        S122();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Fired when the location combo changes; S122 reloads the objects of the newly chosen
     * location.
     */
    public void E19V012() {
        eventLevelContext();
        S122();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Add classes on page 2: the helper adds the classes, then S122 reloads the object list.
     */
    public void E20V012() {
        eventLevelContext();
        this.wizard2.addObjects();
        S122();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Remove File deletes the object highlighted in lstObjects from the current location, then
     * reloads the list.
     */
    public void E21V012() {
        eventLevelContext();
        this.wizard2.deleteFile(this.AV10Object);
        S122();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Fired when the lstObjects selection changes. The byte returned by canDelete is passed
     * straight to setGXEnabled, so Remove File follows the helper's answer for that object.
     */
    public void E22V012() {
        eventLevelContext();
        this.AV30Enable = this.wizard2.canDelete(this.AV10Object);
        this.bttBtndel.setGXEnabled(AV30Enable);
        eventLevelResetContext();
    }

    /**
     * "<" on page 4 moves the highlighted selected processor back to the available list. Finish is
     * turned off once no processor remains selected.
     */
    public void E23V012() {
        eventLevelContext();
        if (GXutil.strcmp("", GXutil.rtrim(this.AV12Selout)) != 0) {
            ((GXListBox) this.lstOutputproc.getGXComponent()).addItem(this.AV12Selout, this.lstSeloutputp.getDescription(), 0);
            ((GXListBox) this.lstSeloutputp.getGXComponent()).removeItem(this.AV12Selout);
            getvariables.sortListBox(this.lstOutputproc);
            getvariables.sortListBox(this.lstSeloutputp);
        }
        if (((GXListBox) this.lstSeloutputp.getGXComponent()).getItemCount() == 0) {
            this.bttBfinish.setGXEnabled(0);
        }
        eventLevelResetContext();
    }

    /**
     * ">" on page 4 moves the highlighted available processor into the selected list, unless it is
     * the ubrowser processor and the client preferences have no package.
     */
    public void E24V012() {
        eventLevelContext();
        if (GXutil.strcmp("", GXutil.rtrim(this.AV11Output)) != 0) {
            // Length of the configured package name. With an empty package, the length is 0, so
            // selecting ubrowser only shows a message and moves nothing.
            this.AV29Lenpac = (short) Application.getClientPreferences().getPACKAGE().length();
            if (GXutil.strcmp(this.AV11Output, "com.genexus.gx.deployment.ubrowser") == 0 && this.AV29Lenpac <= 0) {
                GXutil.msg(me(), "Can't execute this without package");
            } else {
                ((GXListBox) this.lstSeloutputp.getGXComponent()).addItem(this.AV11Output, this.lstOutputproc.getDescription(), 0);
                ((GXListBox) this.lstOutputproc.getGXComponent()).removeItem(this.AV11Output);
                getvariables.sortListBox(this.lstOutputproc);
                getvariables.sortListBox(this.lstSeloutputp);
            }
        }
        // Only enables Finish. It checks the processor list, not the location or main lists.
        if (((GXListBox) this.lstSeloutputp.getGXComponent()).getItemCount() > 0) {
            this.bttBfinish.setGXEnabled(1);
        }
        eventLevelResetContext();
    }

    /**
     * Transition from page 1 to page 2. Page 1 is closed before page 2 starts, the object list is
     * reloaded, and the controls are read back so the fields match what startTab put on screen.
     * S192 then shows or hides the class-list file controls.
     */
    public void S132() {
        this.wizard1.endTab();
        this.wizard2.startTab();
        S122();
        if (this.returnInSub) {
            return;
        }
        ControlsToVariables();
        S192();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Transition from page 2 to page 3. ControlsToVariables must run before S152, because S152 and
     * S202 decide visibility from AV28Transf and AV16Tipotr as loaded for the first transfer
     * location.
     */
    public void S142() {
        this.wizard2.endTab();
        this.wizard3.startTab();
        ControlsToVariables();
        S152();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Transition into page 4. Page 3 has no endTab call here; its checks are made by
     * wizard3.validate in E25V012.
     */
    public void S162() {
        this.wizard4.startTab();
    }

    /**
     * Next button. Each branch tests the active page, and the page only moves forward in the step
     * near the end of this method. On page 3 with transfer checked, a failed validation sets
     * AV34Goback to 1 so that the wizard stays on page 3.
     */
    public void E25V012() {
        eventLevelContext();
        this.AV34Goback = (byte) 0;
        if (this.tctrlTab.getActivePage() == 1) {
            S132();
            if (this.returnInSub) {
                return;
            }
            // After leaving page 1, a Previous step becomes possible.
            this.bttBprev.setGXEnabled(1);
        }
        if (this.tctrlTab.getActivePage() == 2) {
            S142();
            if (this.returnInSub) {
                return;
            }
        }
        // Leaving page 3. Validation runs only when the transfer checkbox is ticked. Otherwise the
        // wizard goes straight on to page 4.
        if (this.tctrlTab.getActivePage() == 3) {
            this.AV34Goback = (byte) 0;
            if (this.AV28Transf == 1) {
                // Stores the current location's edits and reloads the controls before validate
                // inspects them.
                this.wizard3.locationChange();
                ControlsToVariables();
                this.AV36J = (byte) 1;
                GUIObject curControl = this.wizard3.validate(this.AV41Rmsg, this.AV40Rlocat);
                // Example: validate returns a message for location L. L is selected in
                // lstTlocations, the message is shown, its settings are loaded, visibility is
                // reapplied, focus goes to the control validate returned, and the wizard stays on
                // page 3.
                if (GXutil.strcmp(this.AV41Rmsg[0], "") != 0) {
                    this.AV15Tlocat = this.AV40Rlocat[0];
                    this.lstTlocations.setValue(this.AV15Tlocat);
                    this.Gx_msg = this.AV41Rmsg[0];
                    GXutil.msg(me(), this.Gx_msg);
                    this.wizard3.locationChange();
                    ControlsToVariables();
                    S152();
                    if (this.returnInSub) {
                        return;
                    }
                    setFocus(curControl);
                    this.AV34Goback = (byte) 1;
                }
            }
            // On reaching page 4, Next is disabled because there is no page after it. E26V012
            // turns it back on when the user returns to page 3.
            if (this.AV34Goback == 0) {
                S162();
                if (this.returnInSub) {
                    return;
                }
                this.bttBnext.setGXEnabled(0);
            }
        }
        // Moves forward one page unless validation failed or the last page is already showing.
        if (this.AV34Goback == 0 && this.tctrlTab.getActivePage() < this.tctrlTab.getPageCount()) {
            this.tctrlTab.setActivePage((short) (this.tctrlTab.getActivePage() + 1));
        }
        // Updates the caption to show the new page number.
        S172();
        if (this.returnInSub) {
            return;
        }
        eventLevelResetContext();
    }

    /**
     * Previous button. It steps back one page without calling any endTab or startTab, so the
     * helpers keep the state they had.
     */
    public void E26V012() {
        eventLevelContext();
        if (this.tctrlTab.getActivePage() > 1) {
            this.tctrlTab.setActivePage((short) (this.tctrlTab.getActivePage() - 1));
        }
        S172();
        if (this.returnInSub) {
            return;
        }
        if (this.tctrlTab.getActivePage() == 1) {
            this.bttBprev.setGXEnabled(0);
        }
        // Returning from page 4 to page 3 re-enables the Next button that E25V012 turned off on
        // page 4.
        if (this.tctrlTab.getActivePage() == 3) {
            this.bttBnext.setGXEnabled(1);
        }
        eventLevelResetContext();
    }

    /**
     * Exit button. It saves every list to the configuration file before the form closes.
     */
    public void E27V012() {
        eventLevelContext();
        S182();
        if (this.returnInSub) {
            return;
        }
        returnInSub = true;
        cleanup();
    }

    /**
     * Finish button. It runs every page transition not yet done: from page 1 it runs S132, S142
     * and S162; from page 2 it runs S142 and S162; from page 3 it runs S162 only. Then it saves,
     * runs the chosen output processors and closes.
     */
    public void E28V012() {
        eventLevelContext();
        // The selected processors are also written again by S182 below.
        getvariables.setListBoxProperty("General", "SelecOutputProcessors", this.lstSeloutputp);
        if (this.tctrlTab.getActivePage() <= 1) {
            S132();
            if (this.returnInSub) {
                return;
            }
        }
        if (this.tctrlTab.getActivePage() <= 2) {
            S142();
            if (this.returnInSub) {
                return;
            }
        }
        if (this.tctrlTab.getActivePage() <= 3) {
            S162();
            if (this.returnInSub) {
                return;
            }
        }
        S182();
        if (this.returnInSub) {
            return;
        }
        this.wizard4.callProcessors();
        returnInSub = true;
        cleanup();
    }

    /**
     * Both the framework's exit path and cleanup() reach E29V012, which releases the loaded
     * location classes.
     */
    protected void GXExit() {
        E29V012();
    }

    public void E29V012() {
        eventLevelContext();
        LocationClasses.cleanupAll();
    }

    /**
     * The "..." button next to the class-list file lets the page-2 helper pick a file, then
     * reloads the objects.
     */
    public void E30V012() {
        eventLevelContext();
        this.wizard2.selectClassListFile();
        S122();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Fired when the "Add classes from file" checkbox changes. The helper gets the new 1/0 value,
     * S192 shows or hides the file controls, and S122 reloads the objects.
     */
    public void E31V012() {
        eventLevelContext();
        this.wizard2.setClassListFile(this.AV32Addfro);
        S192();
        if (this.returnInSub) {
            return;
        }
        S122();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * The "..." button and the file-name label appear only when the label has a caption, so
     * clearing the caption hides both.
     */
    public void S192() {
        if (GXutil.strcmp(this.lblFname.getCaption(), "") != 0) {
            this.bttSelfile.setGXVisible(1);
            this.lblFname.setGXVisible(1);
            return;
        }
        this.bttSelfile.setGXVisible(0);
        this.lblFname.setGXVisible(0);
    }

    /**
     * Fired from mouseEventDispatch on lstTlocations. locationChange stores the previous
     * location's edits and loads the newly clicked one, and the controls are then re-read before
     * visibility is recomputed.
     */
    public void E32V012() {
        eventLevelContext();
        this.wizard3.locationChange();
        ControlsToVariables();
        S152();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Fired when the transfer-mode combo changes; only the FTP block visibility depends on the
     * mode.
     */
    public void E33V012() {
        eventLevelContext();
        S202();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Fired when the transfer checkbox changes. S152 recomputes visibility of the mode and
     * target-directory controls, and then of the FTP block.
     */
    public void E34V012() {
        eventLevelContext();
        S152();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Opens another configuration file. The dialog starts at the current path. When a different
     * path comes back, the current lists are saved to the old file first, and then S112 reloads
     * everything from the new one. When the same path comes back, nothing is saved or reloaded.
     */
    public void E35V012() {
        eventLevelContext();
        this.GXv_char1[0] = this.AV44Conffi;
        GXCommonDialogs.gxselfile(this.GXv_char1, this.AV45Aux, "Configuration files (*.ini)|*.ini|All files (*.*)|*.*", "Select Configuration File", "Open", 0);
        this.AV43Tempco = this.GXv_char1[0];
        if (GXutil.strcmp(this.AV43Tempco, this.AV44Conffi) != 0) {
            this.AV44Conffi = this.AV43Tempco;
            S182();
            if (this.returnInSub) {
                return;
            }
            S112();
            if (this.returnInSub) {
                return;
            }
        }
        eventLevelResetContext();
    }

    /**
     * Menu Save: writes all lists to the current configuration file.
     */
    public void E36V012() {
        eventLevelContext();
        S182();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Save As. When a new path is chosen, getvariables.saveAs writes to it before S112 empties the
     * list boxes and refills them from that file. Choosing the same path falls back to a plain
     * save.
     */
    public void E37V012() {
        eventLevelContext();
        this.GXv_char1[0] = this.AV44Conffi;
        GXCommonDialogs.gxnewfile(this.GXv_char1, this.AV45Aux, this.AV44Conffi, "Configuration files (*.ini)|*.ini|All files (*.*)|*.*", "Save Configuration File As...");
        this.AV43Tempco = this.GXv_char1[0];
        if (GXutil.strcmp(this.AV43Tempco, this.AV44Conffi) != 0) {
            this.AV44Conffi = this.AV43Tempco;
            getvariables.saveAs(this.AV44Conffi);
            S112();
            if (this.returnInSub) {
                return;
            }
        } else {
            S182();
            if (this.returnInSub) {
                return;
            }
        }
        eventLevelResetContext();
    }

    /**
     * Opens a directory chooser seeded with the current target directory and writes the result to
     * both AV20Target and the edit control.
     */
    public void E38V012() {
        eventLevelContext();
        this.GXv_char1[0] = this.AV20Target;
        GXCommonDialogs.gxseldir(this.GXv_char1, this.AV20Target, "Select Target Directory");
        this.AV20Target = this.GXv_char1[0];
        this.edtTargetdir.setValue(this.AV20Target);
        eventLevelResetContext();
    }

    /**
     * The byte AV28Transf drives visibility directly: 1 shows the transfer-mode and
     * target-directory controls, and 0 hides them. S202 has to run afterwards because it tests the
     * combo's new visibility.
     */
    public void S152() {
        this.cmbTipotransf.setVisible(this.AV28Transf);
        this.edtTargetdir.setVisible(this.AV28Transf);
        this.lblTm.setGXVisible(this.AV28Transf);
        this.lblTd.setGXVisible(this.AV28Transf);
        this.bttBtntargetdirectory.setGXVisible(this.AV28Transf);
        S202();
        if (this.returnInSub) {
            return;
        }
    }

    /**
     * Example: on page 2 with AV44Conffi "/cfg/app.ini", the caption becomes "GeneXus Deployment
     * Wizard Advanced 2/4 - app.ini". The page number is formatted as a single digit with no
     * decimals.
     */
    public void S172() {
        this.AV43Tempco = new File(this.AV44Conffi).getName();
        setCaption("GeneXus Deployment Wizard Advanced " + GXutil.str(this.tctrlTab.getActivePage(), 1, 0) + "/4 - " + this.AV43Tempco);
    }

    /**
     * Reloads the objects of the location chosen on page 2. The finally block sorts lstObjects
     * even when the reload throws. A LoadException is shown through werrorli, with message and
     * result passed in and out through the one-element arrays.
     */
    public void S122() {
        try {
            try {
                this.wizard2.reloadSelectedLocation();
            } finally {
                getvariables.sortListBox(this.lstObjects);
            }
        } catch (LoadException e) {
            this.AV35Mens = e.getMessage();
            this.GXv_char1[0] = this.AV35Mens;
            this.GXv_int3[0] = (byte) this.AV49Ok;
            new werrorli(this.remoteHandle, this.context).execute(this.GXv_char1, this.GXv_int3);
            this.AV35Mens = this.GXv_char1[0];
            this.AV49Ok = this.GXv_int3[0];
            // When the dialog hands back 0, the user is steered back: Previous is enabled, while
            // Next and Finish are disabled.
            if (this.AV49Ok == 0.0d) {
                this.bttBprev.setGXEnabled(1);
                this.bttBnext.setGXEnabled(0);
                this.bttBfinish.setGXEnabled(0);
            }
        }
    }

    /**
     * The FTP host, user and password controls and their frame appear only when the mode is "F"
     * and the mode combo is visible. Any other case blanks those three values and hides them, so,
     * for example, switching to "C" discards the FTP credentials.
     */
    public void S202() {
        if (GXutil.strcmp(this.AV16Tipotr, "F") == 0 && this.cmbTipotransf.getVisible() == 1) {
            this.edtHost.setVisible(1);
            this.edtUser.setVisible(1);
            this.edtPassword.setVisible(1);
            this.lblHost.setGXVisible(1);
            this.lblUser.setGXVisible(1);
            this.lblPassword.setGXVisible(1);
            this.rctFtprect.setGXVisible(1);
            return;
        }
        this.AV17Host = "";
        this.edtHost.setValue(this.AV17Host);
        this.AV18User = "";
        this.edtUser.setValue(this.AV18User);
        this.AV19Passwo = "";
        this.edtPassword.setValue(this.AV19Passwo);
        this.edtHost.setVisible(0);
        this.edtUser.setVisible(0);
        this.edtPassword.setVisible(0);
        this.lblHost.setGXVisible(0);
        this.lblUser.setGXVisible(0);
        this.lblPassword.setGXVisible(0);
        this.rctFtprect.setGXVisible(0);
    }

    /**
     * Resets the wizard to page 1 and reloads from AV44Conffi. It clears the seven list boxes
     * filled from the file (lstTlocations is not among them), opens the properties, fills the
     * processor lists, and lets wizard1.startTab fill the page-1 lists.
     */
    public void S112() {
        this.tctrlTab.setActivePage(1);
        // Next and Finish start enabled and are then turned off by the count checks below. For
        // example, a file with locations and mains but no selected processors leaves Next on and
        // Finish off.
        this.bttBnext.setGXEnabled(1);
        this.bttBfinish.setGXEnabled(1);
        ((GXListBox) this.lstAvaillocat.getGXComponent()).removeAllItems();
        ((GXListBox) this.lstAvailmains.getGXComponent()).removeAllItems();
        ((GXListBox) this.lstSeleclocat.getGXComponent()).removeAllItems();
        ((GXListBox) this.lstSelecmains.getGXComponent()).removeAllItems();
        ((GXListBox) this.lstObjects.getGXComponent()).removeAllItems();
        ((GXListBox) this.lstOutputproc.getGXComponent()).removeAllItems();
        ((GXListBox) this.lstSeloutputp.getGXComponent()).removeAllItems();
        S172();
        if (this.returnInSub) {
            return;
        }
        this.bttBprev.setGXEnabled(0);
        getvariables.openProperties(this.AV44Conffi);
        getvariables.getListBoxProperty("General", "AvailOutputProcessors", this.lstOutputproc);
        getvariables.getListBoxProperty("General", "SelecOutputProcessors", this.lstSeloutputp);
        this.wizard1.startTab();
        if (((GXListBox) this.lstSeleclocat.getGXComponent()).getItemCount() == 0 || ((GXListBox) this.lstSelecmains.getGXComponent()).getItemCount() == 0) {
            this.bttBnext.setGXEnabled(0);
            this.bttBfinish.setGXEnabled(0);
        }
        if (((GXListBox) this.lstSeloutputp.getGXComponent()).getItemCount() == 0) {
            this.bttBfinish.setGXEnabled(0);
        }
    }

    /**
     * Writes the six location, main and processor lists under the "General" section of the open
     * properties, then saves them to the file.
     */
    public void S182() {
        getvariables.setListBoxProperty("General", "SelectedLocations", this.lstSeleclocat);
        getvariables.setListBoxProperty("General", "AvailableLocations", this.lstAvaillocat);
        getvariables.setListBoxProperty("General", "SelectedMains", this.lstSelecmains);
        getvariables.setListBoxProperty("General", "AvailableMains", this.lstAvailmains);
        getvariables.setListBoxProperty("General", "AvailOutputProcessors", this.lstOutputproc);
        getvariables.setListBoxProperty("General", "SelecOutputProcessors", this.lstSeloutputp);
        getvariables.save();
    }

    protected void nextLoad() {
    }

    protected void E11V012() {
        nextLoad();
    }

    /**
     * Builds all controls on the four tab pages plus the bottom button row. Each GUIObjectString
     * is given the name of the AV field it maps to, and each list starts with one blank item,
     * which S112 later clears.
     */
    protected void screen() {
        this.GXPanel1 = new GXPanel(this, 3, 21, 576, 404);
        setIBackground(UIFactory.getColor(15));
        setIForeground(UIFactory.getColor(6));
        this.GXPanel1.refreshFrame();
        this.bttbtt52 = UIFactory.getGXButton(this.GXPanel1, "E&xit", 10, 373, 72, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttbtt52.setTooltip("Exit");
        this.bttbtt52.addActionListener(this);
        this.bttBprev = UIFactory.getGXButton(this.GXPanel1, "&Previous", 332, 373, 72, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttBprev.setTooltip("Previous");
        this.bttBprev.addActionListener(this);
        this.bttBnext = UIFactory.getGXButton(this.GXPanel1, "&Next", 410, 373, 72, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttBnext.setTooltip("Next");
        this.bttBnext.addActionListener(this);
        this.bttBfinish = UIFactory.getGXButton(this.GXPanel1, "&Finish", 490, 373, 72, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttBfinish.setTooltip("Finish");
        this.bttBfinish.addActionListener(this);
        // Pages are created in order, so getActivePage numbers them 1 to 4, which is the numbering
        // the Next, Previous and Finish handlers rely on.
        this.tctrlTab = new GXTabControl(this, this.GXPanel1, 10, 13, 552, 347, UIFactory.getColor(5), UIFactory.getColor(8), 0, 0, 0, true);
        this.rctrct53 = UIFactory.getGXRectangle(this.GXPanel1, 1, 5, 9, 562, 357, Integer.MAX_VALUE, UIFactory.getColor(8), 2);
        this.tpagetpage3 = new GXTabPage(this.tctrlTab, "Page 1", 5, 6, 547, 341, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
        this.lstAvaillocat = new GUIObjectString(new GXListBox(), this.tpagetpage3.getGXPanel(), 15, 29, 113, 78, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV5Availlo");
        ((GXListBox) this.lstAvaillocat.getGXComponent()).addItem("", "");
        this.lstAvaillocat.addFocusListener(this);
        this.lstAvaillocat.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.lstSeleclocat = new GUIObjectString(new GXListBox(), this.tpagetpage3.getGXPanel(), 174, 29, 113, 78, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV7Seleclo");
        ((GXListBox) this.lstSeleclocat.getGXComponent()).addItem("", "");
        this.lstSeleclocat.addFocusListener(this);
        this.lstSeleclocat.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.lstAvailmains = new GUIObjectString(new GXListBox(), this.tpagetpage3.getGXPanel(), 15, 158, 226, 166, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV6Availma");
        ((GXListBox) this.lstAvailmains.getGXComponent()).addItem("", "");
        this.lstAvailmains.addFocusListener(this);
        this.lstAvailmains.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.lstSelecmains = new GUIObjectString(new GXListBox(), this.tpagetpage3.getGXPanel(), 297, 158, 226, 166, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV8Selecma");
        ((GXListBox) this.lstSelecmains.getGXComponent()).addItem("", "");
        this.lstSelecmains.addFocusListener(this);
        this.lstSelecmains.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.bttbtt11 = UIFactory.getGXButton(this.tpagetpage3.getGXPanel(), "next1.bmp", 139, 44, 27, 23);
        this.bttbtt11.setTooltip(">");
        this.bttbtt11.addActionListener(this);
        this.bttbtt10 = UIFactory.getGXButton(this.tpagetpage3.getGXPanel(), "prev1.bmp", 139, 71, 27, 23);
        this.bttbtt10.setTooltip("<");
        this.bttbtt10.addActionListener(this);
        this.bttbtt13 = UIFactory.getGXButton(this.tpagetpage3.getGXPanel(), "next1.bmp", 257, 219, 27, 23);
        this.bttbtt13.setTooltip(">");
        this.bttbtt13.addActionListener(this);
        this.bttbtt12 = UIFactory.getGXButton(this.tpagetpage3.getGXPanel(), "prev1.bmp", 257, 247, 27, 23);
        this.bttbtt12.setTooltip("<");
        this.bttbtt12.addActionListener(this);
        this.lbllbl14 = UIFactory.getLabel(this.tpagetpage3.getGXPanel(), "Available locations", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 16, 14, 108, 13);
        this.lbllbl15 = UIFactory.getLabel(this.tpagetpage3.getGXPanel(), "Available mains", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 143, 89, 13);
        this.rctrct4 = UIFactory.getGXRectangle(this.tpagetpage3.getGXPanel(), 1, 5, 10, 291, 103, Integer.MAX_VALUE, UIFactory.getColor(8), 2);
        this.rctrct5 = UIFactory.getGXRectangle(this.tpagetpage3.getGXPanel(), 1, 5, 138, 532, 195, Integer.MAX_VALUE, UIFactory.getColor(8), 2);
        this.tpagetpage16 = new GXTabPage(this.tctrlTab, "Page 2", 5, 6, 547, 341, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
        this.cmbLocation = new GUIObjectString(new GXComboBox(), this.tpagetpage16.getGXPanel(), 77, 9, 164, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV9Locatio");
        ((GXComboBox) this.cmbLocation.getGXComponent()).addItem("", "");
        this.cmbLocation.addFocusListener(this);
        this.cmbLocation.addItemListener(this);
        this.cmbLocation.getGXComponent().setHelpId("HLP_WWizard.htm");
        // The checkbox stores byte 1 when checked and 0 when clear; E31V012 passes that value to
        // the page-2 helper.
        this.chkAddfrom = new GUIObjectByte(new GXCheckBox("Add classes from file", new Byte((byte) 1), new Byte((byte) 0)), this.tpagetpage16.getGXPanel(), 263, 12, 139, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV32Addfro");
        this.chkAddfrom.addFocusListener(this);
        this.chkAddfrom.addItemListener(this);
        this.chkAddfrom.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.lstObjects = new GUIObjectString(new GXListBox(), this.tpagetpage16.getGXPanel(), 16, 70, 513, 256, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV10Object");
        ((GXListBox) this.lstObjects.getGXComponent()).addItem("", "");
        this.lstObjects.addFocusListener(this);
        this.lstObjects.addItemListener(this);
        this.lstObjects.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.bttSelfile = UIFactory.getGXButton(this.tpagetpage16.getGXPanel(), "...", 413, 8, 19, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttSelfile.setTooltip("...");
        this.bttSelfile.addActionListener(this);
        this.bttAddimages = UIFactory.getGXButton(this.tpagetpage16.getGXPanel(), "Add &images ...", 258, 40, 77, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttAddimages.setTooltip("Add images ...");
        this.bttAddimages.addActionListener(this);
        this.bttbtt21 = UIFactory.getGXButton(this.tpagetpage16.getGXPanel(), "Add &classes ...", 355, 40, 77, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttbtt21.setTooltip("Add classes ...");
        this.bttbtt21.addActionListener(this);
        this.bttBtndel = UIFactory.getGXButton(this.tpagetpage16.getGXPanel(), "&Remove File", 452, 40, 77, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttBtndel.setTooltip("Remove File");
        this.bttBtndel.addActionListener(this);
        this.lbllbl19 = UIFactory.getLabel(this.tpagetpage16.getGXPanel(), "Location:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 16, 13, 54, 13);
        this.lblFname = UIFactory.getLabel(this.tpagetpage16.getGXPanel(), "FileName", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 452, 13, 89, 13);
        this.tpagetpage26 = new GXTabPage(this.tctrlTab, "Page 3", 5, 6, 547, 341, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
        this.lstTlocations = new GUIObjectString(new GXListBox(), this.tpagetpage26.getGXPanel(), 19, 36, 151, 280, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV15Tlocat");
        ((GXListBox) this.lstTlocations.getGXComponent()).addItem("", "");
        this.lstTlocations.addFocusListener(this);
        this.lstTlocations.addMouseListener(this);
        this.lstTlocations.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.edtLocname = new GUIObjectString(new GXEdit(50, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311, 41, 209, 22, this.tpagetpage26.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), this.tpagetpage26.getGXPanel(), 311, 41, 209, 22, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV27Locnam");
        ((GXEdit) this.edtLocname.getGXComponent()).setAlignment(0);
        this.edtLocname.addFocusListener(this);
        this.edtLocname.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.chkTransfer = new GUIObjectByte(new GXCheckBox("Transfer location files", new Byte((byte) 1), new Byte((byte) 0)), this.tpagetpage26.getGXPanel(), 190, 83, 145, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV28Transf");
        this.chkTransfer.addFocusListener(this);
        this.chkTransfer.addItemListener(this);
        this.chkTransfer.getGXComponent().setHelpId("HLP_WWizard.htm");
        // The codes "F" and "C" are the values S202 compares AV16Tipotr against; only "F" shows
        // the FTP fields.
        this.cmbTipotransf = new GUIObjectString(new GXComboBox(), this.tpagetpage26.getGXPanel(), 311, 117, 84, 23, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV16Tipotr");
        ((GXComboBox) this.cmbTipotransf.getGXComponent()).addItem("F", "FTP");
        ((GXComboBox) this.cmbTipotransf.getGXComponent()).addItem("C", "Copy");
        this.cmbTipotransf.addFocusListener(this);
        this.cmbTipotransf.addItemListener(this);
        this.cmbTipotransf.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.edtTargetdir = new GUIObjectString(new GXEdit(100, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311, 156, 202, 22, this.tpagetpage26.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), this.tpagetpage26.getGXPanel(), 311, 156, 202, 22, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV20Target");
        ((GXEdit) this.edtTargetdir.getGXComponent()).setAlignment(0);
        this.edtTargetdir.addFocusListener(this);
        this.edtTargetdir.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.edtHost = new GUIObjectString(new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311, 208, 220, 21, this.tpagetpage26.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), this.tpagetpage26.getGXPanel(), 311, 208, 220, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV17Host");
        ((GXEdit) this.edtHost.getGXComponent()).setAlignment(0);
        this.edtHost.addFocusListener(this);
        this.edtHost.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.edtUser = new GUIObjectString(new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311, 239, 86, 21, this.tpagetpage26.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), this.tpagetpage26.getGXPanel(), 311, 239, 86, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV18User");
        ((GXEdit) this.edtUser.getGXComponent()).setAlignment(0);
        this.edtUser.addFocusListener(this);
        this.edtUser.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.edtPassword = new GUIObjectString(new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311, 269, 89, 21, this.tpagetpage26.getGXPanel(), true, 2, GXTypeConstants.CHAR, false), this.tpagetpage26.getGXPanel(), 311, 269, 89, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV19Passwo");
        ((GXEdit) this.edtPassword.getGXComponent()).setAlignment(0);
        this.edtPassword.addFocusListener(this);
        this.edtPassword.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.bttBtntargetdirectory = UIFactory.getGXButton(this.tpagetpage26.getGXPanel(), "...", 519, 157, 18, 21, UIFactory.getFont("MS Sans Serif", 0, 8));
        this.bttBtntargetdirectory.setTooltip("...");
        this.bttBtntargetdirectory.addActionListener(this);
        this.lbllbl28 = UIFactory.getLabel(this.tpagetpage26.getGXPanel(), "Locations", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 20, 13, 56, 13);
        this.lblLfn = UIFactory.getLabel(this.tpagetpage26.getGXPanel(), "Location File Name:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 190, 45, 114, 13);
        this.lblTm = UIFactory.getLabel(this.tpagetpage26.getGXPanel(), "Transfer Mode :", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 190, 122, 91, 13);
        this.lblTd = UIFactory.getLabel(this.tpagetpage26.getGXPanel(), "Target Directory:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 190, 160, 97, 13);
        this.lblHost = UIFactory.getLabel(this.tpagetpage26.getGXPanel(), "Host:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 213, 211, 31, 13);
        this.lblUser = UIFactory.getLabel(this.tpagetpage26.getGXPanel(), "User:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 213, 242, 31, 13);
        this.lblPassword = UIFactory.getLabel(this.tpagetpage26.getGXPanel(), "Password:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 213, 272, 59, 13);
        this.rctFtprect = UIFactory.getGXRectangle(this.tpagetpage26.getGXPanel(), 1, 190, 192, 347, 110, Integer.MAX_VALUE, UIFactory.getColor(8), 2);
        this.tpagetpage44 = new GXTabPage(this.tctrlTab, "Page 4", 5, 6, 547, 341, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
        this.lstOutputproc = new GUIObjectString(new GXListBox(), this.tpagetpage44.getGXPanel(), 7, 66, 240, 219, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV11Output");
        ((GXListBox) this.lstOutputproc.getGXComponent()).addItem("", "");
        this.lstOutputproc.addFocusListener(this);
        this.lstOutputproc.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.lstSeloutputp = new GUIObjectString(new GXListBox(), this.tpagetpage44.getGXPanel(), 299, 66, 240, 219, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV12Selout");
        ((GXListBox) this.lstSeloutputp.getGXComponent()).addItem("", "");
        this.lstSeloutputp.addFocusListener(this);
        this.lstSeloutputp.getGXComponent().setHelpId("HLP_WWizard.htm");
        this.bttbtt49 = UIFactory.getGXButton(this.tpagetpage44.getGXPanel(), "next1.bmp", 256, 136, 35, 23);
        this.bttbtt49.setTooltip(">");
        this.bttbtt49.addActionListener(this);
        this.bttbtt48 = UIFactory.getGXButton(this.tpagetpage44.getGXPanel(), "prev1.bmp", 256, 189, 35, 23);
        this.bttbtt48.setTooltip("<");
        this.bttbtt48.addActionListener(this);
        this.lbllbl47 = UIFactory.getLabel(this.tpagetpage44.getGXPanel(), "Select output processors", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 17, 36, 142, 13);
        // Sets the keyboard focus order: controls of pages 1 to 4 in turn, then Exit, Previous,
        // Next and Finish.
        this.focusManager.setControlList(new IFocusableControl[]{this.lstAvaillocat, this.lstSeleclocat, this.lstAvailmains, this.lstSelecmains, this.bttbtt11, this.bttbtt10, this.bttbtt13, this.bttbtt12, this.cmbLocation, this.chkAddfrom, this.lstObjects, this.bttSelfile, this.bttAddimages, this.bttbtt21, this.bttBtndel, this.lstTlocations, this.edtLocname, this.chkTransfer, this.cmbTipotransf, this.edtTargetdir, this.edtHost, this.edtUser, this.edtPassword, this.bttBtntargetdirectory, this.lstOutputproc, this.lstSeloutputp, this.bttbtt49, this.bttbtt48, this.bttbtt52, this.bttBprev, this.bttBnext, this.bttBfinish});
    }

    /**
     * Initial focus goes to the available-locations list on page 1.
     */
    protected void setFocusFirst() {
        setFocus(this.lstAvaillocat, true);
    }

    public void reloadDynamicLists(int id) {
    }

    /**
     * Pushes every AV field into its bound control. It must stay the mirror of ControlsToVariables
     * and list the same controls, or a field will stop reaching the screen.
     */
    protected void VariablesToControls() {
        this.lstAvailmains.setValue(this.AV6Availma);
        this.lstSelecmains.setValue(this.AV8Selecma);
        this.lstAvaillocat.setValue(this.AV5Availlo);
        this.lstSeleclocat.setValue(this.AV7Seleclo);
        this.cmbLocation.setValue(this.AV9Locatio);
        this.lstObjects.setValue(this.AV10Object);
        this.chkAddfrom.setValue(this.AV32Addfro);
        this.lstTlocations.setValue(this.AV15Tlocat);
        this.cmbTipotransf.setValue(this.AV16Tipotr);
        this.edtHost.setValue(this.AV17Host);
        this.edtUser.setValue(this.AV18User);
        this.edtPassword.setValue(this.AV19Passwo);
        this.edtTargetdir.setValue(this.AV20Target);
        this.edtLocname.setValue(this.AV27Locnam);
        this.chkTransfer.setValue(this.AV28Transf);
        this.lstOutputproc.setValue(this.AV11Output);
        this.lstSeloutputp.setValue(this.AV12Selout);
    }

    /**
     * Pulls every bound control into its AV field. Handlers call this through eventLevelContext,
     * so they see the screen values as they were when the event fired.
     */
    protected void ControlsToVariables() {
        this.AV6Availma = this.lstAvailmains.getValue();
        this.AV8Selecma = this.lstSelecmains.getValue();
        this.AV5Availlo = this.lstAvaillocat.getValue();
        this.AV7Seleclo = this.lstSeleclocat.getValue();
        this.AV9Locatio = this.cmbLocation.getValue();
        this.AV10Object = this.lstObjects.getValue();
        this.AV32Addfro = this.chkAddfrom.getValue();
        this.AV15Tlocat = this.lstTlocations.getValue();
        this.AV16Tipotr = this.cmbTipotransf.getValue();
        this.AV17Host = this.edtHost.getValue();
        this.AV18User = this.edtUser.getValue();
        this.AV19Passwo = this.edtPassword.getValue();
        this.AV20Target = this.edtTargetdir.getValue();
        this.AV27Locnam = this.edtLocname.getValue();
        this.AV28Transf = this.chkTransfer.getValue();
        this.AV11Output = this.lstOutputproc.getValue();
        this.AV12Selout = this.lstSeloutputp.getValue();
    }

    protected void eventNoLevelContext() {
        ControlsToVariables();
    }

    protected void eventLevelContext() {
        ControlsToVariables();
    }

    /**
     * Does nothing here, so handlers that return early after an Sxxx call lose no reset step.
     */
    protected void eventLevelResetContext() {
    }

    /**
     * Maps button clicks to handlers. Note the pairing: bttbtt10 and bttbtt12 are the "<" buttons
     * (E14V012, E16V012), and bttbtt11 and bttbtt13 are the ">" buttons (E15V012, E17V012).
     */
    protected void actionEventDispatch(Object eventSource) {
        if (this.bttAddimages.isEventSource(eventSource)) {
            E18V012();
            return;
        }
        if (this.bttBtndel.isEventSource(eventSource)) {
            E21V012();
            return;
        }
        if (this.bttSelfile.isEventSource(eventSource)) {
            E30V012();
        } else if (this.bttBtntargetdirectory.isEventSource(eventSource)) {
            E38V012();
        } else if (this.bttBnext.isEventSource(eventSource)) {
            E25V012();
        } else if (this.bttBprev.isEventSource(eventSource)) {
            E26V012();
        } else if (this.bttBfinish.isEventSource(eventSource)) {
            E28V012();
        } else if (this.bttbtt10.isEventSource(eventSource)) {
            E14V012();
        } else if (this.bttbtt11.isEventSource(eventSource)) {
            E15V012();
        } else if (this.bttbtt12.isEventSource(eventSource)) {
            E16V012();
        } else if (this.bttbtt13.isEventSource(eventSource)) {
            E17V012();
        } else if (this.bttbtt21.isEventSource(eventSource)) {
            E20V012();
        } else if (this.bttbtt48.isEventSource(eventSource)) {
            E23V012();
        } else if (this.bttbtt49.isEventSource(eventSource)) {
            E24V012();
        } else if (this.bttbtt52.isEventSource(eventSource)) {
            E27V012();
        }
    }

    /**
     * Applies the cursor of whichever bound control raised the event; other sources leave the
     * cursor unchanged.
     */
    protected void setCurrentGXCursor(Object eventSource) {
        if (this.lstAvailmains.isEventSource(eventSource)) {
            setGXCursor(this.lstAvailmains.getGXCursor());
            return;
        }
        if (this.lstSelecmains.isEventSource(eventSource)) {
            setGXCursor(this.lstSelecmains.getGXCursor());
            return;
        }
        if (this.lstAvaillocat.isEventSource(eventSource)) {
            setGXCursor(this.lstAvaillocat.getGXCursor());
            return;
        }
        if (this.lstSeleclocat.isEventSource(eventSource)) {
            setGXCursor(this.lstSeleclocat.getGXCursor());
            return;
        }
        if (this.cmbLocation.isEventSource(eventSource)) {
            setGXCursor(this.cmbLocation.getGXCursor());
            return;
        }
        if (this.lstObjects.isEventSource(eventSource)) {
            setGXCursor(this.lstObjects.getGXCursor());
            return;
        }
        if (this.chkAddfrom.isEventSource(eventSource)) {
            setGXCursor(this.chkAddfrom.getGXCursor());
            return;
        }
        if (this.lstTlocations.isEventSource(eventSource)) {
            setGXCursor(this.lstTlocations.getGXCursor());
            return;
        }
        if (this.cmbTipotransf.isEventSource(eventSource)) {
            setGXCursor(this.cmbTipotransf.getGXCursor());
            return;
        }
        if (this.edtHost.isEventSource(eventSource)) {
            setGXCursor(this.edtHost.getGXCursor());
            return;
        }
        if (this.edtUser.isEventSource(eventSource)) {
            setGXCursor(this.edtUser.getGXCursor());
            return;
        }
        if (this.edtPassword.isEventSource(eventSource)) {
            setGXCursor(this.edtPassword.getGXCursor());
            return;
        }
        if (this.edtTargetdir.isEventSource(eventSource)) {
            setGXCursor(this.edtTargetdir.getGXCursor());
            return;
        }
        if (this.edtLocname.isEventSource(eventSource)) {
            setGXCursor(this.edtLocname.getGXCursor());
            return;
        }
        if (this.chkTransfer.isEventSource(eventSource)) {
            setGXCursor(this.chkTransfer.getGXCursor());
            return;
        }
        if (this.lstOutputproc.isEventSource(eventSource)) {
            setGXCursor(this.lstOutputproc.getGXCursor());
        } else if (this.lstSeloutputp.isEventSource(eventSource)) {
            setGXCursor(this.lstSeloutputp.getGXCursor());
        }
    }

    protected void gotFocusEventDispatch(Object eventSource) {
    }

    protected void focusEventDispatch(Object eventSource) {
    }

    /**
     * Copies only the value of the control that raised the event into its AV field, unlike
     * ControlsToVariables, which copies all of them.
     */
    protected void updateAttributes(Object eventSource) {
        if (this.lstAvailmains.isEventSource(eventSource)) {
            this.AV6Availma = this.lstAvailmains.getValue();
            return;
        }
        if (this.lstSelecmains.isEventSource(eventSource)) {
            this.AV8Selecma = this.lstSelecmains.getValue();
            return;
        }
        if (this.lstAvaillocat.isEventSource(eventSource)) {
            this.AV5Availlo = this.lstAvaillocat.getValue();
            return;
        }
        if (this.lstSeleclocat.isEventSource(eventSource)) {
            this.AV7Seleclo = this.lstSeleclocat.getValue();
            return;
        }
        if (this.cmbLocation.isEventSource(eventSource)) {
            this.AV9Locatio = this.cmbLocation.getValue();
            return;
        }
        if (this.lstObjects.isEventSource(eventSource)) {
            this.AV10Object = this.lstObjects.getValue();
            return;
        }
        if (this.chkAddfrom.isEventSource(eventSource)) {
            this.AV32Addfro = this.chkAddfrom.getValue();
            return;
        }
        if (this.lstTlocations.isEventSource(eventSource)) {
            this.AV15Tlocat = this.lstTlocations.getValue();
            return;
        }
        if (this.cmbTipotransf.isEventSource(eventSource)) {
            this.AV16Tipotr = this.cmbTipotransf.getValue();
            return;
        }
        if (this.edtHost.isEventSource(eventSource)) {
            this.AV17Host = this.edtHost.getValue();
            return;
        }
        if (this.edtUser.isEventSource(eventSource)) {
            this.AV18User = this.edtUser.getValue();
            return;
        }
        if (this.edtPassword.isEventSource(eventSource)) {
            this.AV19Passwo = this.edtPassword.getValue();
            return;
        }
        if (this.edtTargetdir.isEventSource(eventSource)) {
            this.AV20Target = this.edtTargetdir.getValue();
            return;
        }
        if (this.edtLocname.isEventSource(eventSource)) {
            this.AV27Locnam = this.edtLocname.getValue();
            return;
        }
        if (this.chkTransfer.isEventSource(eventSource)) {
            this.AV28Transf = this.chkTransfer.getValue();
            return;
        }
        if (this.lstOutputproc.isEventSource(eventSource)) {
            this.AV11Output = this.lstOutputproc.getValue();
        } else if (this.lstSeloutputp.isEventSource(eventSource)) {
            this.AV12Selout = this.lstSeloutputp.getValue();
        }
    }

    /**
     * Maps selection and checkbox changes to handlers: location combo, add-from-file checkbox,
     * transfer-mode combo, transfer checkbox and object list.
     */
    protected void itemEventDispatch(Object eventSource) {
        if (this.cmbLocation.isEventSource(eventSource)) {
            E19V012();
            return;
        }
        if (this.chkAddfrom.isEventSource(eventSource)) {
            E31V012();
            return;
        }
        if (this.cmbTipotransf.isEventSource(eventSource)) {
            E33V012();
        } else if (this.chkTransfer.isEventSource(eventSource)) {
            E34V012();
        } else if (this.lstObjects.isEventSource(eventSource)) {
            E22V012();
        }
    }

    /**
     * Only a mouse event on the transfer locations list whose modifiers value equals 1 switches
     * the edited location.
     */
    public void mouseEventDispatch(Object eventSource, int modifiers) {
        if (this.lstTlocations.isEventSource(eventSource) && modifiers == 1) {
            E32V012();
        }
    }

    /**
     * Key handling is left to the inherited Enter-key trigger.
     */
    public boolean keyEventDispatch(Object eventSource, int keyCode) {
        return triggerEventEnter(eventSource, keyCode);
    }

    public static Object refClasses() {
        new wwizard(0);
        return new GXcfg();
    }

    /**
     * Handles the three configuration-file menu items and returns false for any other id, so the
     * caller can deal with it.
     */
    public boolean menuActionPerformed(String id) {
        if (id.equals("id_open_configuration_file")) {
            E35V012();
            return true;
        } else if (id.equals("id_save_configuration_file")) {
            E36V012();
            return true;
        } else if (!id.equals("id_save_as")) {
            return false;
        } else {
            E37V012();
            return true;
        }
    }

    public void refreshArray(String array) {
        if (array.equals("GXv_int3")) {
        }
        if (array.equals("GXv_char1")) {
        }
        if (array.equals("Rlocation")) {
        }
        if (array.equals("Rmsg")) {
        }
    }

    /**
     * Releases the location classes before the base cleanup and the application-level cleanup for
     * this context and handle.
     */
    protected void cleanup() {
        E29V012();
        super.cleanup();
        Application.cleanup(this.context, this, this.remoteHandle);
    }

    /**
     * Resets every field to empty or zero before the form runs. Each loop covers only index 1, so
     * it clears just element 0 of its one-element array. AV44Conffi stays empty until E13V012
     * fills it in.
     */
    public void initialize() {
        this.AV44Conffi = "";
        this.returnInSub = false;
        this.AV7Seleclo = "";
        this.AV5Availlo = "";
        this.AV8Selecma = "";
        this.AV6Availma = "";
        this.AV10Object = "";
        this.AV30Enable = (byte) 0;
        this.AV12Selout = "";
        this.AV11Output = "";
        this.AV29Lenpac = (short) 0;
        this.AV34Goback = (byte) 0;
        this.AV28Transf = (byte) 0;
        this.AV36J = (byte) 0;
        this.AV41Rmsg = new String[]{""};
        this.GX_I = (short) 1;
        while (this.GX_I <= 1) {
            this.AV41Rmsg[this.GX_I - 1] = "";
            this.GX_I = (short) (this.GX_I + 1);
        }
        this.AV40Rlocat = new String[]{""};
        this.GX_I = (short) 1;
        while (this.GX_I <= 1) {
            this.AV40Rlocat[this.GX_I - 1] = "";
            this.GX_I = (short) (this.GX_I + 1);
        }
        this.AV15Tlocat = "";
        this.Gx_msg = "";
        this.AV32Addfro = (byte) 0;
        this.AV43Tempco = "";
        this.AV45Aux = "";
        this.AV20Target = "";
        this.GXt_char2 = "";
        this.AV35Mens = "";
        // These one-element arrays must exist before any dialog, error or validation call uses
        // index 0.
        this.GXv_char1 = new String[1];
        this.AV49Ok = 0.0d;
        this.GXv_int3 = new byte[1];
        this.AV16Tipotr = "";
        this.AV17Host = "";
        this.AV18User = "";
        this.AV19Passwo = "";
        this.AV9Locatio = "";
        this.AV27Locnam = "";
        this.GX_I = (short) 0;
        reloadDynamicLists(0);
        this.Gx_err = (short) 0;
    }
}
