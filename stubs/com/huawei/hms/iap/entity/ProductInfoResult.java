// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.ProductInfoResult.
package com.huawei.hms.iap.entity;

public class ProductInfoResult {
}
