/*
 * Stand-in for the vendor "irda" system service of phones below API 19 (a device, not rebuilt):
 * it keeps each string that write_irsend is given.
 */
package irhardware;

import java.util.ArrayList;
import java.util.List;

public class IrdaService {

    public final List<String> sent = new ArrayList<String>();

    public void write_irsend(String pattern) {
        sent.add(pattern);
    }
}
