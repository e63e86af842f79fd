package com.google.android.gms.maps;

public final class R {
    private R() {}

    public static final class attr {
        public static final int ambientEnabled = 2130968622;
        public static final int cameraBearing = 2130968705;
        public static final int cameraMaxZoomPreference = 2130968724;
        public static final int cameraMinZoomPreference = 2130968725;
        public static final int cameraTargetLat = 2130968746;
        public static final int cameraTargetLng = 2130968747;
        public static final int cameraTilt = 2130968748;
        public static final int cameraZoom = 2130968764;
        public static final int latLngBoundsNorthEastLatitude = 2130969096;
        public static final int latLngBoundsNorthEastLongitude = 2130969097;
        public static final int latLngBoundsSouthWestLatitude = 2130969098;
        public static final int latLngBoundsSouthWestLongitude = 2130969099;
        public static final int liteMode = 2130969204;
        public static final int mapType = 2130969208;
        public static final int uiCompass = 2130969525;
        public static final int uiMapToolbar = 2130969526;
        public static final int uiRotateGestures = 2130969527;
        public static final int uiScrollGestures = 2130969528;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969529;
        public static final int uiTiltGestures = 2130969530;
        public static final int uiZoomControls = 2130969531;
        public static final int uiZoomGestures = 2130969532;
        public static final int useViewLifecycle = 2130969535;
        public static final int zOrderOnTop = 2130969560;

        private attr() {}
    }

    public static final class id {
        public static final int hybrid = 2131296596;
        public static final int none = 2131296816;
        public static final int normal = 2131296817;
        public static final int satellite = 2131296924;
        public static final int terrain = 2131297002;

        private id() {}
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;
        public static final int[] MapAttrs = {
            2130968622, 2130968705, 2130968724, 2130968725,
            2130968746, 2130968747, 2130968748, 2130968764,
            2130969096, 2130969097, 2130969098, 2130969099,
            2130969204, 2130969208, 2130969525, 2130969526,
            2130969527, 2130969528, 2130969529, 2130969530,
            2130969531, 2130969532, 2130969535, 2130969560
        };

        private styleable() {}
    }
}
