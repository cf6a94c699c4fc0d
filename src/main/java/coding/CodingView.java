/*
 * Shows a fixed block of code being typed out as a live wallpaper, inside a scroll view whose one
 * child is a CodingTextView. The constructor builds and styles that child, and the text color and
 * size setters pass straight through to it. start() hands the text and two callbacks to the child:
 * one scrolls this view to the bottom, the other runs start() again. If the child declines a fresh
 * start, start() resumes it instead, and stop() halts it.
 */
package coding;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.ss.aris.open.wallpaper.ILiveWallpaper;

public class CodingView extends ScrollView implements ILiveWallpaper, ILiveWallpaper.IText {

    /**
     * The single child of this scroll view, created in the constructor and never replaced, so it
     * is non-null for every later call; all typing and style calls go to it.
     */
    private CodingTextView textView;
    // Source text that is typed out on the wallpaper
    private String codeText = "structgroup_infoinit_groups = {.usage = ATOMIC_INIT(2)\n};\nstructgroup_info * groups_alloc(intgidsetsize) {\n  structgroup_info * group_info;\n  intnblocks;\n  inti;\n  nblocks = (gidsetsize + NGROUPS_PER_BLOCK - 1) / NGROUPS_PER_BLOCK;\n  /*Makesurewealwaysallocateatleastoneindirectblockpointer*/\n  nblocks = nblocks ? : 1;\n  group_info = kmalloc(sizeof( * group_info) + nblocks * sizeof(gid_t * ), GFP_USER);\n  if (!group_info)\n    returnNULL;\n  group_info - > ngroups = gidsetsize;\n  group_info - > nblocks = nblocks;\n  atomic_set( & group_info - > usage, 1);\n  if (gidsetsize <= NGROUPS_SMALL)\n    group_info - > blocks[0] = group_info - > small_block;\n  else {\n    for (i = 0; i < nblocks; i++) {\n      gid_t * b;\n      b = (void * ) __get_free_page(GFP_USER);\n      if (!b)\n        gotoout_undo_partial_alloc;\n      group_info - > blocks[i] = b;\n    }\n  }\n  returngroup_info;\n  out_undo_partial_alloc:\n    while (--i >= 0) {\n      free_page((unsignedlong) group_info - > blocks[i]);\n    }\n  kfree(group_info);\n  returnNULL;\n}\nEXPORT_SYMBOL(groups_alloc);\nvoidgroups_free(structgroup_info * group_info) {\n    if (group_info - > blocks[0] != group_info - > small_block) {\n      inti;\n      for (i = 0; i < group_info - > nblocks; i++)\n        structgroup_infoinit_groups = {.usage = ATOMIC_INIT(2)\n        };\n      structgroup_info * groups_alloc(intgidsetsize) {\n        structgroup_info * group_info;\n        intnblocks;\n        inti;\n        nblocks = (gidsetsize + NGROUPS_PER_BLOCK - 1) / NGROUPS_PER_BLOCK;\n        /*Makesurewealwaysallocateatleastoneindirectblockpointer*/\n        nblocks = nblocks ? : 1;\n        group_info = kmalloc(sizeof( * group_info) + nblocks * sizeof(gid_t * ), GFP_USER);\n        if (!group_info)\n          returnNULL;\n        group_info - > ngroups = gidsetsize;\n        group_info - > nblocks = nblocks;\n        atomic_set( & group_info - > usage, 1);\n        if (gidsetsize <= NGROUPS_SMALL)\n          group_info - > blocks[0] = group_info - > small_block;\n        else {\n          for (i = 0; i < nblocks; i++) {\n            gid_t * b;\n            b = (void * ) __get_free_page(GFP_USER);\n            if (!b)\n              gotoout_undo_partial_alloc;\n            group_info - > blocks[i] = b;\n          }\n        }\n        returngroup_info;\n        out_undo_partial_alloc:\n          while (--i >= 0) {\n            free_page((unsignedlong) group_info - > blocks[i]);\n          }\n        kfree(group_info);\n        returnNULL;\n      }\n      EXPORT_SYMBOL(groups_alloc);\n      voidgroups_free(structgroup_info * group_info) {\n          if (group_info - > blocks[0] != group_info - > small_block) {\n            inti;\n            for (i = 0; i < group_info - > nblocks; i++)\n              structgroup_infoinit_groups = {.usage = ATOMIC_INIT(2)\n              };\n            structgroup_info * groups_alloc(intgidsetsize) {\n              structgroup_info * group_info;\n              intnblocks;\n              inti;\n              nblocks = (gidsetsize + NGROUPS_PER_BLOCK - 1) / NGROUPS_PER_BLOCK;\n              /*Makesurewealwaysallocateatleastoneindirectblockpointer*/\n              nblocks = nblocks ? : 1;\n              group_info = kmalloc(sizeof( * group_info) + nblocks * sizeof(gid_t * ), GFP_USER);\n              if (!group_info)\n                returnNULL;\n              group_info - > ngroups = gidsetsize;\n              group_info - > nblocks = nblocks;\n              atomic_set( & group_info - > usage, 1);\n              if (gidsetsize <= NGROUPS_SMALL)\n                group_info - > blocks[0] = group_info - > small_block;\n              else {\n                for (i = 0; i < nblocks; i++) {\n                  gid_t * b;\n                  b = (void * ) __get_free_page(GFP_USER);\n                  if (!b)\n                    gotoout_undo_partial_alloc;\n                  group_info - > blocks[i] = b;\n                }\n              }\n              returngroup_info;\n              out_undo_partial_alloc:\n                while (--i >= 0) {\n                  free_page((unsignedlong) group_info - > blocks[i]);\n                }\n              kfree(group_info);\n              returnNULL;\n            }\n            EXPORT_SYMBOL(groups_alloc);\n            voidgroups_free(structgroup_info * group_info) {\n                if (group_info - > blocks[0] != group_info - > small_block) {\n                  inti;\n                  for (i = 0; i < group_info - > nblocks; i++)\n                    echo('HelloWorld');";

    public CodingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setScrollBarSize only exists from API 16 (Jelly Bean), so older devices skip it; a size
        // of 0 hides the scroll bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
            setScrollBarSize(0);

        // The child is given the same attribute set as this view, so attributes declared for the
        // wallpaper in XML also reach the text view.
        textView = new CodingTextView(context, attrs);
        // At 0.28 opacity the typed text stays faint in the background.
        textView.setAlpha(0.28f);
        // Only the left edge is padded, by 30dp converted to pixels for the current screen
        // density.
        textView.setPadding(dpToPx(context, 30f), 0, 0, 0);
        // The child wraps its width and fills the height; a ScrollView accepts only one direct
        // child, so adding another view here would throw.
        addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Scales by screen density and adds 0.5 before the int cast, so the result rounds to the
     * nearest pixel: 30dp at density 2.75 gives 82.5 + 0.5 = 83.0, which becomes 83.
     */
    private int dpToPx(Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    @Override
    public void setTextSize(float size) {
        textView.setTextSize(size);
    }

    @Override
    public void start() {
        // When typing cannot be started anew, resume the current run
        if(!textView.startTyping(codeText, new CodingTextView.ScrollEndCallback() {
            @Override
            public void onScrollToEnd() {
                // Jumps to the bottom of the scrollable content, so the most recently typed lines
                // stay in view as the text grows past the screen.
                fullScroll(FOCUS_DOWN);
            }
        }, new CodingTextView.RestartCallback() {
            @Override
            public void onRestart() {
                // Re-enters start(), so each restart passes codeText and a fresh pair of callbacks
                // again. If startTyping refuses on that call, the current run is resumed instead.
                start();
            }
        })){
            textView.resume();
        }
    }

    @Override
    public void stop() {
        // Only the child's typing is stopped; a later start() either begins typing again or
        // resumes, depending on what startTyping returns.
        textView.stop();
    }
}
