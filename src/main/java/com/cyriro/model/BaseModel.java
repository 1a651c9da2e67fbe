package com.cyriro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the request models: keeps the tag of every request it sent.
 */
public class BaseModel {

    protected final List<Object> tags = new ArrayList<>();
}
