// Stands in for: the Maps SDK's camera update (see GoogleMap): what a move does to the camera.
package com.google.android.gms.maps;

public final class CameraUpdate {

    interface Move {
        void apply(GoogleMap map);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    void apply(GoogleMap map) {
        move.apply(map);
    }
}
