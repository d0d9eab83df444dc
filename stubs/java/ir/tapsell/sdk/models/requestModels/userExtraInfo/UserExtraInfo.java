/*
 * Stand-in for the Tapsell SDK's request model (ir.tapsell.sdk.models.requestModels), which no
 * registry serves: the extra info sent with ad requests; cellList the cell towers seen.
 */
package ir.tapsell.sdk.models.requestModels.userExtraInfo;

import java.util.List;

public class UserExtraInfo {

    public List<CellInfo> cellList;
}
