/*
 * Six constants whose declaration order fixes their ordinals at 0 to 5.
 */
package model;

/**
 * Six kinds; SwitchMapping maps their ordinals (0 to 5) to switch case labels.
 */
public enum Kind {
    KIND_0,
    KIND_1,
    KIND_2,
    KIND_3,
    KIND_4,
    KIND_5
}
