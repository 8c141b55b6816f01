package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One drama category of the home page (a heat type of the config) with the dramas it shows. */
public class DramaCategory {
    public int type;
    public String typeName;
    public List<DramaItem> dramaItems = new ArrayList<>();
}
