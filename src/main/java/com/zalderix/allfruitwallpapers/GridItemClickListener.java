/*
 * Opens FullscreenActivity on a tapped grid cell and passes the cell's adapter position as the
 * "position" extra, which FullscreenActivity uses as its starting page.
 */
package com.zalderix.allfruitwallpapers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final GridActivity gridActivity;

    GridItemClickListener(GridActivity gridActivity) {
        this.gridActivity = gridActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(gridActivity, FullscreenActivity.class);
        intent.putExtra("position", position);
        gridActivity.startActivity(intent);
    }
}
