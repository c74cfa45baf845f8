/*
 * Maps result codes to readable descriptions in a shared static map that every constructor call
 * fills.
 */
package com.talvalix.health.manager.utils.common;

import java.util.HashMap;
import java.util.Map;

public class EcgStandard {

    /**
     * Empty until the first instance is built. Later constructions put the same keys again, which
     * overwrites entries rather than duplicating them.
     */
    public static Map<Integer,String> map = new HashMap<>();

    public EcgStandard(){
        map.put(0x54,"Stable waveform");
        map.put(0x03,"Suspected Sinus halted beat");
        map.put(0x04,"Suspected fast beat");
        map.put(0x06,"Suspected slow beat");
        map.put(0x07,"Suspected missing beat ");
        map.put(0x09,"Suspected Repeating early beat ");
        map.put(0x0a,"Suspected trigeminy ");
        map.put(0x0b,"Suspected bigeminy");
        map.put(0x0c,"Suspected Rwave on Twave ");
        map.put(0x0e,"Suspected Twinearly beat");
        map.put(0x0f,"Suspected early beat");
        map.put(0x14,"Suspected the other arrhythmia");
        map.put(0x15,"Poor signal,tryagain");
    }
}
