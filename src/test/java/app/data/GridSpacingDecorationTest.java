/*
 * Checks the offsets GridSpacingDecoration gives to cells of a three-column grid with spacing 30,
 * with and without outer edges, using a RecyclerView that has really been laid out.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    /**
     * Lays six 10 by 10 cells into a 300 by 300 grid so all of them are attached children. It then
     * asks the decoration for the offsets of the cell at this position, with a fresh State.
     */
    private static Rect offsets(boolean includeEdge, int position) {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(grid.getContext(), 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() { return 6; }
        });
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 300);
        Rect out = new Rect();
        new GridSpacingDecoration(3, 30, includeEdge).getItemOffsets(out, grid.getChildAt(position), grid, new RecyclerView.State());
        return out;
    }

    @Test
    public void edgesAndGapsAddUpToTheSpacing() {
        // Rect takes left, top, right, bottom. With edges, column 1 of the first row gets 20 on
        // each side. Column 0 of the second row gets 30 left and 10 right, so 10 plus 20 makes the
        // 30 gap between columns 0 and 1.
        assertEquals(new Rect(20, 30, 20, 30), offsets(true, 1));
        assertEquals(new Rect(30, 0, 10, 30), offsets(true, 3));
        // Without edges, the outer sides get 0. Position 0 keeps 20 on its right, and position 5,
        // column 2 of the second row, gets 20 on its left and 30 on top.
        assertEquals(new Rect(0, 0, 20, 0), offsets(false, 0));
        assertEquals(new Rect(20, 30, 0, 0), offsets(false, 5));
    }
}
