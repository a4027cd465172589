package com.pelvera.base;

/**
 * Item click callback that passes the clicked item and its click type.
 */
public interface AIBOnItemClickListener {

     void actionItemClick(Object o,int type);


}
