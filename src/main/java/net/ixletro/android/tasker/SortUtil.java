package net.ixletro.android.tasker;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class SortUtil {
    public static void sortGroups(Context context, int secondLast, int last, List groupCodes, Map titleIds) {
    }
}
