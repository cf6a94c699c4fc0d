package com.obredor.open;

public final class R {

    public static final class drawable {
        public static final int ic_pipe = 0x7f070068;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060056;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060057;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f060058;
    }

    public static final class attr {
        public static final int layoutManager = 0x7f030089;
        public static final int reverseLayout = 0x7f0300b2;
        public static final int spanCount = 0x7f0300c0;
        public static final int stackFromEnd = 0x7f0300c6;
    }

    public static final class styleable {
        public static final int[] RecyclerView = new int[] {
            android.R.attr.orientation,
            android.R.attr.descendantFocusability,
            0x7f030089,
            0x7f0300b2,
            0x7f0300c0,
            0x7f0300c6
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 4;
        public static final int RecyclerView_stackFromEnd = 5;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 0x7f080052;
    }
}
