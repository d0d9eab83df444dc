package app.data.section;

import android.text.TextUtils;

import com.zenlavio.console.jsonDeserializer.HomeDataPackDeserializer;

import java.util.List;

/**
 * @desc Home data: the sections (packages), an optional alert and the master-choice flag.
 */
public class HomeData {

    /**
     * An alert counts only when it exists and its link is non-empty.
     */
    public boolean hasAlert() {
        return alert != null && !TextUtils.isEmpty(alert.getLink());
    }

    /**
     * Only 1 means chosen. Any other value means not chosen, including the int default 0.
     */
    public boolean isMasterChosen() {
        return masterChoice == 1;
    }

    public List<HomeSection<?>> getPackages() {
        return packages;
    }

    public Alert getAlert() {
        return alert;
    }

    @zc.b_2("alrt")
    private Alert alert;

    /**
     * HomeSection is abstract, so a custom deserializer must produce each concrete section.
     */
    @zc.a_2(HomeDataPackDeserializer.class)
    @zc.b_2("pkgs")
    private List<HomeSection<?>> packages;

    @zc.b_2("mst_chos_ga")
    private int masterChoice;

    @zc.b_2("u_code")
    private String userCode;

}
