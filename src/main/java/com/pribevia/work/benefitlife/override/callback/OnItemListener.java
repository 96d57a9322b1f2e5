package com.pribevia.work.benefitlife.override.callback;

import android.view.View;

import java.io.Serializable;

/**
 * general operation event listener
 */
public interface OnItemListener extends Serializable {


    /**
     * :item click event
     *
     * @param view view object
     * @param type operation identifier
     */
    void onItemClick(View view, int type);

    /**
     * :item long click
     *
     * @param view view object
     * @param type identifier
     * @return operation result
     */
    boolean onItemLongClick(View view, int type);

    /**
     * :item double click event
     *
     * @param view view object
     * @param type identifier
     */
    void onItemDoubleClick(View view, int type);


    /**
     * :   implements listener {@link OnItemListener}
     */
    class SimpleOnItemListener implements OnItemListener {

        /**
         * The interface is Serializable, so fields added by subclasses must be serializable too.
         * These empty bodies let subclasses override only the events they need.
         */
        @Override
        public void onItemClick(View view, int type) {

        }

        @Override
        public boolean onItemLongClick(View view, int type) {
            // Reports the long click as not handled by default.
            return false;
        }

        @Override
        public void onItemDoubleClick(View view, int type) {
        }

    }

}
