/*
 * A loading error that carries either one message or a list of messages; getMessage merges the
 * list into a single text.
 */
package com.genexus.gx.deployment;

import java.util.Vector;

public class LoadException extends Exception
{
        String mensaje;
        Vector errorList;

        LoadException(Vector jarMessages)
        {
                super();
                errorList = jarMessages;
        }

        LoadException(String mess)
        {
                super(mess);
                this.mensaje = mess;
        }

        public String getMessage()
        {
                // Built from a single message, there is no error list
                if (errorList == null)
                        return super.getMessage();
                // With messages A and B, the result is "Found 2 errors:" followed by A and then B,
                // each line ending in CRLF.
                String result = "Found " + errorList.size() + " errors:" + "\r\n";
                for (int i = 0; i < errorList.size(); i++)
                {
                        result = result + (String) errorList.elementAt(i) + "\r\n";
                }
                return result;
        }
}
