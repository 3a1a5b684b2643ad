package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseShimmer;

/**
 * <b>Mô tả: ShimmerTicketChecked Item dùng cho shimmer</b>
 *
 * @see BaseShimmer
 */
public class ItemShimmerTicketChecked extends BaseShimmer {
}
