/*
 * Builds the option lists that settings pickers choose from: basic settings, receiver settings
 * (left empty), curve settings and motor settings. The outer lists start empty and are filled only
 * by init. A second call to init appends a second copy of every list. The shared static arrays
 * back the first two basic lists directly.
 */
package com.belbefen.isdlink.device.esc.demo;

import co.belbefen.isdlink.util.MathUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DemoMode {

    /**
     * Arrays.asList wraps this array without copying it, so the basic-settings list is fixed-size
     * and any change to an element shows in both.
     */
    public static String[] operatingModes = new String[]{
            "Forward with Brake",
            "Forward/Reverse without Brake",
            "Forward/Reverse with Brake"
    };

    public static String[] batteryTypes = new String[]{
            "ULiHv",
            "LiHv",
            "LiPo",
            "LiIon",
            "LiFe",
            "NiMH",
    };


    /**
     * Each outer list holds one option list per setting. A list's index is its position in the
     * order init adds it.
     */
    public List<List<String>> basicSetData=new ArrayList<>();;
    public List<List<String>> receiverSetData=new ArrayList<>();;
    public List<List<String>> curveSetData=new ArrayList<>();;
    public List<List<String>> motorSetData=new ArrayList<>();;

    public void init(){
        //init BasicSet
        basicSetData.add(Arrays.asList(operatingModes));
        basicSetData.add(Arrays.asList(batteryTypes));
        basicSetData.add(Arrays.asList(
                "Auto",
                "2",
                "3",
                "4"
        ));
        List<String> list1=new ArrayList<>(),list2=new ArrayList<>(),list3=new ArrayList<>();

        // Index 0 means Auto, and later entries are voltages starting at 4.1 and rising in steps
        // of 0.1, each with a V suffix.
        list1.add("Auto");
        for (double i = 4.1; i <= 4.5; i += 0.1) {
            list1.add(MathUtil.accuracy2.format(i) + "V");
        }
        basicSetData.add(list1);

        list2.add("Auto");
        // Counts with integers and divides by 10, so the steps are exact: index 0 is Auto and
        // index k is (29+k)/10 V, for example index 1 is 3.0 V and index 10 is 3.9 V.
        for (int i = 30; i <= 39; i++) {
            list2.add(MathUtil.accuracy2.format(i / 10.0) + "V");
        }
        basicSetData.add(list2);

        // This list has no Auto entry, so index 0 is already the first voltage, 5.
        for (double i = 5; i <= 7.5; i += 0.1) {
            list3.add(MathUtil.accuracy1.format(i) + "V");
        }
        basicSetData.add(list3);

        //init receiver
        //暂无

        //init curve
        List<String> list;
        list=new ArrayList<>();
        // There are 21 entries, and index k stands for k+5, so index 0 is 5 and index 20 is 25.
        for (int i = 5; i <= 25; i++) {
            list.add(i + "");
        }
        curveSetData.add(list);
        list=new ArrayList<>();
        for (int i = 30; i <= 95; i++) {
            list.add(i + "");
        }
        curveSetData.add(list);
        list=new ArrayList<>();
        for (int i = 5; i <= 95; i++) {
            list.add(i + "");
        }
        curveSetData.add(list);
        list=new ArrayList<>();
        // There are 151 entries, and index k stands for k−50, so index 50 is 0.
        for (int i = -50; i <= 100; i++) {
            list.add(i + "");
        }
        curveSetData.add(list);
        list=new ArrayList<>();
        // There are 501 entries in 10 ms steps, and index k is 10·k ms, so index 500 is 5000 ms.
        for (int i = 0; i <= 5000; i+=10){
            list.add(i + "ms");
        }
        curveSetData.add(list);

        //init motor
        motorSetData.add(Arrays.asList("Sensor Less",""));
        motorSetData.add(Arrays.asList("Forward","Reverse"));
        list=new ArrayList<>();
        for (int i = 0; i <= 30; i++) {
            list.add(i + "");
        }
        motorSetData.add(list);
        list=new ArrayList<>();
        // There are 65 entries, and index k stands for k+8.
        for (int i = 8; i <= 72; i++) {
            list.add(i + "");
        }
        motorSetData.add(list);
        list=new ArrayList<>();
        for (int i = 0; i <= 10; i++){
            list.add(i + "");
        }
        motorSetData.add(list);
    }


}
