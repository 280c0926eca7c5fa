/*
 * Maps the toolkit-neutral IKeyCodes queries onto the integer key codes that WFC reports. Each
 * getX method returns a fixed code, and each isX method compares an incoming code against the same
 * value, so a getter's result always satisfies its matching test. For example, getEnter gives 13
 * and isEnter(13) is true. isSpecialKey groups navigation, modifier and editing keys, plus any
 * code above 65000, so callers can tell them apart from ordinary typed characters. isCtrl and
 * isShift never match any code.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IKeyCodes;

public class WFCKeyCodes implements IKeyCodes
{
   /**
    * Equals 9, the Tab code, plus 65536. Being above 65000, it also counts as a special key in
    * isSpecialKey.
    */
   private static final int SHIFT_TAB = 65545;

   public int getEnter()
   {
      return 13;
   }

   public boolean isPageDown(int keycode)
   {
      return keycode == 34;
  	}

   public boolean isCtrlPageDown(int keycode)
   {
      // This code and the one in isCtrlPageUp are the plain PageDown and PageUp codes (34 and 33)
      // plus the same offset, 131072. Both exceed 65000, so isSpecialKey also returns true for
      // them.
      return keycode == 131106;
  	}
  	
   /**
    * The F keys use consecutive codes. F1 is 112 and F12 is 123, and F13 through F23 continue from
    * 124 to 134.
    */
   public int getF23()
   {
      return 134;
   }

   public int getF18()
   {
      return 129;
   }

   public boolean isEnd(int keycode)
   {
      return keycode == 35;
  	}

   public int getF16()
   {
      return 127;
   }

   /**
    * Always false. No code is treated as Ctrl here, even though isSpecialKey accepts 17.
    */
   public boolean isCtrl(int keycode)
   {
      return false;
   }

   public int getF1()
   {
      return 112;
   }

   public int getRight()
   {
      return 39;
   }

   public int getF12()
   {
      return 123;
   }

   public int getF10()
   {
      return 121;
   }

   public boolean isTab(int keycode)
   {
      // Both plain Tab and SHIFT_TAB count as Tab, so callers must compare against getShiftTab to
      // tell the two directions apart.
      return keycode == 9 || keycode == SHIFT_TAB;
  	}

   public int getShiftTab()
   {
      return SHIFT_TAB;
   }

   public boolean isAdd(int keycode)
   {
      // Only the numeric-keypad code 107 matches here. The code 43 is accepted by isSpecialKey but
      // is not treated as Add.
      return keycode == 107;
  	}

   public int getF19()
   {
      return 130;
   }

   public boolean isRight(int keycode)
   {
      return keycode == 39;
  	}

   public boolean isLeft(int keycode)
   {
      return keycode == 37;
  	}

   public int getF15()
   {
      return 126;
   }

   public boolean isPageUp(int keycode)
   {
      return keycode == 33;
  	}

   public boolean isCtrlPageUp(int keycode)
   {
      return keycode == 131105;
  	}
   
   public int getF17()
   {
      return 128;
   }

   public int getF21()
   {
      return 132;
   }

   public int getF8()
   {
      return 119;
   }

   public boolean isDown(int keycode)
   {
      return keycode == 40;
  	}

   public int getF13()
   {
      return 124;
   }

   public int getF6()
   {
      return 117;
   }

   public boolean isBackSpace(int keycode)
   {
      return keycode == 8;
  	}

   public int getF2()
   {
      return 113;
   }

   public int getF14()
   {
      return 125;
   }

   public boolean isDelete(int keycode)
   {
      return keycode == 46;
  	}

   public int getAdd()
   {
      return 107;
   }

   public int getTab()
   {
      return 9;
   }

   public int getUp()
   {
      return 38;
   }

   public boolean isEscape(int keycode)
   {
      return keycode == 27;
  	}

   public int getF9()
   {
      return 120;
   }

   public boolean isEnter(int keycode)
   {
      return keycode == 13;
  	}

   public int getF5()
   {
      return 116;
   }

   public boolean isUp(int keycode)
   {
      return keycode == 38;
  	}

   public int getF7()
   {
      return 118;
   }

   public int getF11()
   {
      return 122;
   }

   public int getLeft()
   {
      return 37;
   }

   public int getF22()
   {
      return 133;
   }

   public int getF20()
   {
      return 131;
   }

   public boolean isHome(int keycode)
   {
      return keycode == 36;
  	}

   public int getDown()
   {
      return 40;
   }

   public int getF3()
   {
      return 114;
   }

   public boolean isSpecialKey(int keycode)
   {
      // Every listed case returns true. Any other code is special only when it is above 65000. For
      // example, 65 gives false, and SHIFT_TAB (65545) gives true through the default branch.
      switch (keycode)
      {
         case 9 : //TAB
            return true;
         case 27 : //Escape
            return true;
         case 36 : //Home
            return true;
         case 35 : //End
            return true;
         case 37 : //Left
            return true;
         case 39 : //Right
            return true;
         case 38 : //Up
            return true;
         case 40 : //Down
            return true;
         case 17 : //Ctrl
            return true;
         case 16 : //Shift
            return true;
         case 20 : //Caps Lock
            return true;
         case 107 : //+Numeric
            return true;
         case 45 : //Insert
            return true;
         case 43 : //+
            return true;
         case 34 : //PageDown
            return true;
         case 33 : //PageUp
            return true;
         default :
            return keycode > 65000; //Special key (MS)
      }
   }

   public int getF4()
   {
      return 115;
   }

   public boolean isInsert(int keycode)
   {
      return keycode == 45;
  	}

   /**
    * Always false, like isCtrl, even though isSpecialKey lists 16.
    */
   public boolean isShift(int keycode)
   {
      return false;
   }
}
