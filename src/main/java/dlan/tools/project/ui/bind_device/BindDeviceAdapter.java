/*
 * Binds each found cast device to a row with its name and IP address, and marks it by comparing it
 * with the stored last linked device and the device currently connected. A row counts as last
 * linked when its uid matches the stored one, and as connected when its name matches the connected
 * device's name, in which case its close button is shown.
 */
package dlan.tools.project.ui.bind_device;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import app.prefs.SettingSpHelper;
import dlan.tools.project.R;
import dlan.tools.project.common.manager.DeviceManager;

public class BindDeviceAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {
    public BindDeviceAdapter() {
        super(R.layout.tvdevice_info_item_layout);
        // Registers closeButton for child clicks, which the activity handles as a disconnect.
        addChildClickViewIds(R.id.closeButton);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LelinkServiceInfo lelinkServiceInfo) {
        holder.setText(R.id.deviceID, lelinkServiceInfo.getName());
        // The tag is visible only for the stored last linked uid, so its text changes below have
        // no visible effect on other rows.
        if (lelinkServiceInfo.getUid().equals(SettingSpHelper.getLastLinkedDevice())) {
            holder.setVisible(R.id.historyTag, true);
        } else {
            holder.setVisible(R.id.historyTag, false);
        }
        // Hidden by default so that a recycled row never keeps a close button from an earlier
        // bind.
        holder.setVisible(R.id.closeButton, false);
        if (DeviceManager.getInstance().getLastConnectInfo() != null) {
            // Compares by name, the same way the activity's item click does.
            if (DeviceManager.getInstance().getLastConnectInfo().getName().equals(lelinkServiceInfo.getName())) {
                holder.setText(R.id.historyTag, "\u5f53\u524d\u8bbe\u5907");
                holder.setVisible(R.id.closeButton, true);
            } else {
                holder.setText(R.id.historyTag, "\u4e0a\u6b21\u94fe\u63a5");
            }
        }
        holder.setText(R.id.play, lelinkServiceInfo.getIp());
    }
}
