/*
 * Holds a list of DominoProofModel entries. The list comes from the constructor, can be replaced
 * with the setter and is returned as the same reference that was stored.
 */
package com.garlafen.dtdc.riderapp.events;

import com.garlafen.dtdc.riderapp.models.DominoProofModel;

import java.util.List;

public class UpdateProfileEvent {
    private List<DominoProofModel> workerProofs;

    public UpdateProfileEvent(List<DominoProofModel> workerProofs) {
        this.workerProofs = workerProofs;
    }

    public void setWorkerProofs(List<DominoProofModel> workerProofs) {
        this.workerProofs = workerProofs;
    }

    public List<DominoProofModel> getWorkerProofs() {
        return workerProofs;
    }
}
