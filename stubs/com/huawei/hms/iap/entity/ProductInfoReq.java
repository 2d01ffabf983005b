// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.ProductInfoReq.
package com.huawei.hms.iap.entity;

public class ProductInfoReq {
}
