package com.telmeno.core.adcore.ad.statistics.bean;

import java.io.Serializable;

/** Base of the statistics beans. */
public class StatisticsBean implements Serializable {
}
