// Stand-in for HMS Map Kit's SupportMapFragment (not served): an empty fragment; without Map Kit no map ever becomes ready.
package com.huawei.hms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    public void getMapAsync(OnMapReadyCallback callback) {
    }
}
