/*
 * Maps a scanned device's model name or hex id string to a filled-in descriptor holding display
 * text, two drawable ids, an AddRssi value, a localised hint and the Activity class to open. The
 * single static factory creates a new instance on every call, fills it from exactly one switch
 * case, and returns it, after which callers read the public fields directly. A name that matches
 * no case yields an instance whose fields all keep their Java defaults. The testCode argument only
 * changes the chosen Activity for two models, and only two models get a resource Uri.
 */
package com.belbefen.isdlink.util;

import android.net.Uri;

import co.belbefen.isdlink.main.MyApplication;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity;
import com.belbefen.isdlink.device.adapter.mc100c2w.MC100C2WActivity;
import com.belbefen.isdlink.device.adapter.power200.Power200Activity;
import com.belbefen.isdlink.device.adapter.zip.ZIPActivity;
import com.belbefen.isdlink.device.charger.a8air.A8AirActivity;
import com.belbefen.isdlink.device.charger.air8.Air8Activity;
import com.belbefen.isdlink.device.charger.b80.B80Activity;
import com.belbefen.isdlink.device.charger.c4air.C4AirActivity;
import com.belbefen.isdlink.device.charger.c608pd.C608PDActivity;
import com.belbefen.isdlink.device.charger.k4.K4Activity;
import com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity;
import com.belbefen.isdlink.device.customDevice.testvpb25dw.TestVPB25DWActivity;
import com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity;
import com.belbefen.isdlink.device.esc.demo.DemoActivity;
import com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity;
import com.belbefen.isdlink.device.pb.pb20w.PB20WActivity;
import com.belbefen.isdlink.device.pb.pb40.PB40Activity;
import com.belbefen.isdlink.device.pb.pb50dw.PB50DWActivity;
import com.belbefen.isdlink.device.pb.pb70w100w.PB70W100WActivity;

/**
 * All fields are public and mutable with no validation, so any holder of a returned instance can
 * change it.
 */
public class MyScanItemModel {
    /**
     * In every case this equals the first label of its switch case, for example "NP2Air" or "A8
     * Air". Passing DeviceModel back into setScanItemsModel with the same testCode therefore
     * selects the same entry again.
     */
    public String DeviceModel;
    /**
     * Each case sets this to the same drawable as HintImg. Several models share one drawable: both
     * the B60 and B80 cases use ic_b80, and both the 608PD and Demo cases use ic_608pd_logo.
     */
    public int ImgID;
    /**
     * Display form of the name. It differs from DeviceModel only where a space is inserted, for
     * example "C4Air" becomes "C4 Air" and "Power200X" becomes "Power 200X".
     */
    public String Device;
    /**
     * Each case sets this to one of -200, -55, -65, -70 or -80. It stays 0 when no case matches,
     * which is outside that set.
     */
    public int AddRssi;
    public int HintImg;
    /**
     * This text is fetched at build time from one of three string resources (add_hint,
     * c4np2lp2_add_hint or power200_add_hint). It therefore reflects the locale active when
     * setScanItemsModel ran, not when the text is shown.
     */
    public String HintTitle;
    /**
     * Several models share one class, for example K4, X16 and K2Air all map to K4Activity. The
     * field stays null for an unmatched name because no case assigns it.
     */
    public Class <?> mActivity =null;

    // name is either a model name or a hex device id; testCode "0010" selects the test activity
    public static MyScanItemModel setScanItemsModel(String name ,String testCode){
        MyScanItemModel scanItemModel = new MyScanItemModel();
        // Most entries accept the model name plus two hex ids that differ only in their first two
        // characters, "01" versus "81". For example, "01010000" and "81010000" both reach the
        // first case and produce identical fields. Every case ends in break, so at most one block
        // runs.
        switch (name){
            case("K4"):case("01010000"):case("81010000"):
                scanItemModel.ImgID=(R.drawable.ic_k4);
                scanItemModel.DeviceModel="K4";
                scanItemModel.Device="K4";
                scanItemModel.AddRssi=-200;
                scanItemModel.HintImg = R.drawable.ic_k4;
                // getString runs on every matching call, so MyApplication.getContext() must
                // already return a usable Context when the factory is called.
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.add_hint);
                scanItemModel.mActivity = K4Activity.class;
                break;
            case("X16"):case("01020000"):case("81020000"):
                scanItemModel.ImgID=(R.drawable.ic_x16);
                scanItemModel.DeviceModel="X16";
                scanItemModel.Device="X16";
                scanItemModel.AddRssi=-200;
                scanItemModel.HintImg = R.drawable.ic_x16;
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.add_hint);
                // X16 shares K4Activity with the K4 and K2Air entries; only the name, text and
                // image differ.
                scanItemModel.mActivity = K4Activity.class;
                break;
            case("Air8"):case("01030000"):case("81030000"):
                scanItemModel.ImgID=(R.drawable.ic_air8);
                scanItemModel.DeviceModel="Air8";
                scanItemModel.Device="Air8";
                scanItemModel.AddRssi=-200;
                scanItemModel.HintImg = R.drawable.ic_air8;
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.add_hint);
                scanItemModel.mActivity = Air8Activity.class;
                break;
            case("K2Air"):case("01040000"):case("81040000"):
                scanItemModel.ImgID=(R.drawable.ic_k2air);
                scanItemModel.DeviceModel="K2Air";
                scanItemModel.Device="K2Air";
                scanItemModel.AddRssi=-200;
                scanItemModel.HintImg = R.drawable.ic_k2air;
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.add_hint);
                scanItemModel.mActivity = K4Activity.class;
                break;
            case("NP2Air"):case("01050000"):case("81050000"):
                scanItemModel.ImgID=(R.drawable.ic_np2air);
                scanItemModel.DeviceModel="NP2Air";
                scanItemModel.Device="NP2 Air";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_np2air;
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.c4np2lp2_add_hint);
                scanItemModel.mActivity = NP2LP2Activity.class;
                break;
            case("LP2Air"):case("01060000"):case("81060000"):
                scanItemModel.ImgID=(R.drawable.ic_lp2air);
                scanItemModel.DeviceModel="LP2Air";
                scanItemModel.Device="LP2 Air";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_lp2air;
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.c4np2lp2_add_hint);
                scanItemModel.mActivity = NP2LP2Activity.class;
                break;
            case("C4Air"):case("01070000"):case("81070000"):
                scanItemModel.ImgID=(R.drawable.ic_c4air);
                scanItemModel.DeviceModel="C4Air";
                scanItemModel.Device="C4 Air";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_c4air;
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.c4np2lp2_add_hint);
                scanItemModel.mActivity = C4AirActivity.class;
                break;
            // The Power200 family, including Power200X and Power200H below, lists no "81"-prefixed
            // id. An id beginning "8108" therefore returns an unmatched, default-filled instance.
            case("Power200"):case("01080000"):
                scanItemModel.ImgID=(R.drawable.ic_power200);
                scanItemModel.DeviceModel="Power200";
                scanItemModel.Device="Power 200";
                scanItemModel.AddRssi=-65;
                scanItemModel.HintImg = R.drawable.ic_power200;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = Power200Activity.class;
                break;
            // B60 and B80 differ only in name, display text and id. Both share ic_b80 and
            // B80Activity, and neither accepts an "81"-prefixed id.
            case("B60"):case("0109003c"):
                scanItemModel.ImgID=(R.drawable.ic_b80);
                scanItemModel.DeviceModel="B60";
                scanItemModel.Device="B60";
                scanItemModel.AddRssi=-200;
                scanItemModel.HintImg = R.drawable.ic_b80;
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.add_hint);
                scanItemModel.mActivity = B80Activity.class;
                break;
            case("B80"):case("01090050"):
                scanItemModel.ImgID=(R.drawable.ic_b80);
                scanItemModel.DeviceModel="B80";
                scanItemModel.Device="B80";
                scanItemModel.AddRssi=-200;
                scanItemModel.HintImg = R.drawable.ic_b80;
                scanItemModel.HintTitle=MyApplication.getContext().getString(R.string.add_hint);
                scanItemModel.mActivity = B80Activity.class;
                break;
            case("PB10DW"):case("010b0000"):case("810b0000"):case("010b0001"):case("810b0001"):
                scanItemModel.ImgID=(R.drawable.ic_pb10dw);
                scanItemModel.DeviceModel="PB10DW";
                scanItemModel.Device="PB10DW";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_pb10dw;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                // Combines the runtime package name with a fixed numeric path into an
                // android.resource Uri. The PB40 case builds one the same way with a different
                // path.
                scanItemModel.uri =Uri.parse("android.resource://" + MyApplication.getContext().getPackageName()
                        + "/2131689472");
                scanItemModel.mActivity = PB10DWActivity.class;
                break;
            case("PB70W"):case("81100000"):case("01100000"):case("81100001"):case("01100001"):
                scanItemModel.ImgID=(R.drawable.ic_pb80w_logo);
                scanItemModel.DeviceModel="PB70W";
                scanItemModel.Device="PB70W";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_pb80w_logo;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = PB70W100WActivity.class;
                break;
            case("PB40"):case("010a0000"):case("810a0000"):case("010a0001"):case("810a0001"):
                scanItemModel.ImgID=(R.drawable.ic_pb40);
                scanItemModel.DeviceModel="PB40";
                scanItemModel.Device="PB40";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_pb40;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.uri =Uri.parse("android.resource://" + MyApplication.getContext().getPackageName()
                        + "/2131689473");
                scanItemModel.mActivity = PB40Activity.class;
                // This check runs after the default assignment, so a match overrides PB40Activity.
                // testCode is dereferenced here, so a null testCode throws NullPointerException
                // for PB40 ids. A null testCode is harmless for models other than PB40 and PB25DW,
                // which never read it.
                if(testCode.equals("0010")){
                    scanItemModel.mActivity = TestVPB40Activity.class;
                }
                break;
            case("608PD"):case("01c00000"):case("81c00000"):
                scanItemModel.ImgID=(R.drawable.ic_608pd_logo);
                scanItemModel.DeviceModel="608PD";
                scanItemModel.Device="608PD";
                scanItemModel.AddRssi=-200;
                scanItemModel.HintImg = R.drawable.ic_608pd_logo;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = C608PDActivity.class;
                break;
            case("PB25DW"):case("01120000"):case("81120000"):case("01120001"):case("81120001"):
                scanItemModel.ImgID=(R.drawable.ic_pb25dw);
                scanItemModel.DeviceModel="PB25DW";
                scanItemModel.Device="PB25DW";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_pb25dw;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                // PB25DW opens PB10DWActivity unless the test code is "0010". Unlike the PB10DW
                // case, it leaves uri null.
                scanItemModel.mActivity = PB10DWActivity.class;
                if(testCode.equals("0010")){
                    scanItemModel.mActivity = TestVPB25DWActivity.class;
                }
                break;
            case("Power200X"):case("010e0000"):
                scanItemModel.ImgID=(R.drawable.ic_power200);
                scanItemModel.DeviceModel="Power200X";
                scanItemModel.Device="Power 200X";
                scanItemModel.AddRssi=-65;
                scanItemModel.HintImg = R.drawable.ic_power200;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = Power200Activity.class;
                break;
            case("Power200H"):case("010d0000"):
                scanItemModel.ImgID=(R.drawable.ic_power200);
                scanItemModel.DeviceModel="Power200H";
                scanItemModel.Device="Power 200H";
                scanItemModel.AddRssi=-65;
                scanItemModel.HintImg = R.drawable.ic_power200;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = Power200Activity.class;
                break;
            case("A4Air"):case("010f0000"):case("810f0000"):
                scanItemModel.ImgID=(R.drawable.ic_a4air);
                scanItemModel.DeviceModel="A4Air";
                scanItemModel.Device="A4 Air";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_a4air;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.c4np2lp2_add_hint);
                scanItemModel.mActivity = C4AirActivity.class;
                break;
            case("A8 Air"):case("010f00a8"):case("810f00a8"):
                scanItemModel.ImgID=(R.drawable.ic_a8_air_logo);
                scanItemModel.DeviceModel="A8 Air";
                scanItemModel.Device="A8 Air";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_a8_air_logo;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.c4np2lp2_add_hint);
                scanItemModel.mActivity = A8AirActivity.class;
                break;
            case("PB50DW"):case("010c0000"):case("810c0000"):
                scanItemModel.ImgID=(R.drawable.ic_pb50dw1);
                scanItemModel.DeviceModel="PB50DW";
                scanItemModel.Device="PB50DW";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_pb50dw1;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = PB50DWActivity.class;
                break;
            // Besides EDGE and its two ids, the literal "M100C2W" is also accepted. DeviceModel is
            // still set to "EDGE", so re-looking up by DeviceModel goes through the "EDGE" label,
            // not the one that was scanned.
            case("EDGE"):case("01110000"):case("81110000"):case("M100C2W"):
                scanItemModel.ImgID=(R.drawable.ic_mc100c2w_logo);
                scanItemModel.DeviceModel="EDGE";
                scanItemModel.Device="EDGE";
                scanItemModel.AddRssi=-70;
                scanItemModel.HintImg = R.drawable.ic_mc100c2w_logo;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = MC100C2WActivity.class;
                break;
            case("MAG20"):case("01120020"):case("81120020"):
                scanItemModel.ImgID=(R.drawable.ic_mag20w_logo);
                scanItemModel.DeviceModel="MAG20";
                scanItemModel.Device="MAG20";
                scanItemModel.AddRssi=-55;
                scanItemModel.HintImg = R.drawable.ic_mag20w_logo;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = PB20WActivity.class;
                break;
            // The 01170000/81170000 pair selects this entry, while 01170001/81170001 selects ZIP.
            // The last character is the only difference between the two pairs. This entry's -80 is
            // the only use of that AddRssi value.
            case("GP68C2"):case("01170000"):
            case("81170000"):
                scanItemModel.ImgID=(R.drawable.ic_gp68c2w_logo);
                scanItemModel.DeviceModel="GP68C2";
                scanItemModel.Device="GP68C2";
                scanItemModel.AddRssi=-80;
                scanItemModel.HintImg = R.drawable.ic_gp68c2w_logo;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = GP68C2Activity.class;
                break;
            case("ZIP"):case("01170001"):
            case("81170001"):
                scanItemModel.ImgID=(R.drawable.ic_zip_logo);
                scanItemModel.DeviceModel="ZIP";
                scanItemModel.Device="ZIP";
                scanItemModel.AddRssi=-70;
                scanItemModel.HintImg = R.drawable.ic_zip_logo;
                scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                scanItemModel.mActivity = ZIPActivity.class;
                break;
                // Reuses the 608PD entry's drawable and its -200 AddRssi, but launches
                // DemoActivity.
                case("Demo"):case("01250000"):case("81250000"):
                    scanItemModel.ImgID=(R.drawable.ic_608pd_logo);
                    scanItemModel.DeviceModel="Demo";
                    scanItemModel.Device="Demo";
                    scanItemModel.AddRssi=-200;
                    scanItemModel.HintImg = R.drawable.ic_608pd_logo;
                    scanItemModel.HintTitle = MyApplication.getContext().getString(R.string.power200_add_hint);
                    scanItemModel.mActivity = DemoActivity.class;
                    break;
        }
        // For an unmatched name, DeviceModel, Device, HintTitle, mActivity and uri are still null
        // here, and ImgID, HintImg and AddRssi are 0.
        return scanItemModel;
    }
    /**
     * Declared after the factory but still an ordinary instance field. It is null unless the
     * PB10DW or PB40 case ran.
     */
    public Uri uri;
}
