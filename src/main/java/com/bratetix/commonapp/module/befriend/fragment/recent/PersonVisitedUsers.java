/*
 * Carries an ArrayList of AnchorResponse objects in its public list field.
 */
package com.bratetix.commonapp.module.befriend.fragment.recent;

import com.bratetix.commonapp.pojo.user.AnchorResponse;

import java.util.ArrayList;

public class PersonVisitedUsers {
    public ArrayList<AnchorResponse> list;
}
