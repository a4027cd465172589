package com.pelvera.base;

/**
 * Item click callback that passes the clicked item and its position.
 */
public interface AIBOnItemClickListener {

     void actionItemClick(Object o,int position);


}
