package com.valrevan.gps.module.statistic.viewmodel;

import com.valrevan.gps.bean.reportstatistics.OperationStayData;

/**
 * The stays of one phone member, page by page: the stop statistics query under the names the
 * person's stay screen uses.
 */
public class StayPersonViewModel extends StopStatisticsViewModel {

    public void queryStay(String carId, String startTime, String endTime, int page) {
        fetchStopStatistics(carId, startTime, endTime, page);
    }

    /**
     * Passing null detaches the listener.
     */
    public void setListener(OnStayListener listener) {
        setView(listener == null ? null : new StopStatisticsView() {
            @Override
            public void showStopStatistics(int total, OperationStayData operationStayData) {
                listener.onStayLoaded(total, operationStayData);
            }

            @Override
            public void refresh() {
            }
        });
    }

    public interface OnStayListener {
        void onStayLoaded(int totalCount, OperationStayData data);
    }
}
