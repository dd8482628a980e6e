package com.telmeno.core.adcore.ad.statistics.bean;

/** A statistics bean reported as one event (CommonStatistics.reportBeanEvent). */
public class StatisticsEventBean extends StatisticsBean {
}
